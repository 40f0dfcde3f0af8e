package effects

import actions.SelectZoneAction
import repository.MapsRepository
import store.Store
import zone.Zone
import kotlin.coroutines.Continuation

/**
 * The effect a zone screen runs when it opens ([kind] 3, app.commands.DeleteZoneContent): it
 * selects [zone] on the map through the [store], so the screen's dialog names the selected zone.
 * [completion] is the one the compiled form passes (none).
 */
class ZoneEffect(
    val store: Store,
    val zone: Zone,
    val mapsRepository: MapsRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    val kind: Int,
) : suspend () -> Unit {
    override suspend fun invoke() {
        when (kind) {
            3 -> store.dispatch(SelectZoneAction(zone.id, zone.name))
        }
    }
}
