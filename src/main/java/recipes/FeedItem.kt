package recipes

import app.loader.OvenController
import appliance.oven.OvenCavity
import appliance.oven.OvenStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.context.GlobalContext

/**
 * The cavity updates of an oven, as the cooking session combines them with the oven ([invoke]:
 * the oven's first cavity each time the oven changes; null while it cannot be read).
 */
class FeedItem(private val ovenController: OvenController = GlobalContext.get().get()) {
    operator fun invoke(applianceId: String): Flow<OvenCavity?> =
        ovenController.observeOven(applianceId, false).map { outcome ->
            (outcome.get() as? OvenStatus)?.getCavities()?.firstOrNull()
        }
}
