package app.appliance32

import app.api.TextKey
import app.connectivity2.ResourceStrings
import app.ui11.ZoneRecord
import wellbeing.ListItemState

/** The zone load of robot [applianceId] failed (ApplyZonesCoroutine); [onResult] is the caller's callback. */
data class ZoneFailed(val applianceId: String, val onResult: Any?) : ApplianceCommand()

/** The zone load's result, handed to the caller's callback [onResult] (ApplyZonesCoroutine). */
data class ZoneLoaded(val onResult: Any?) : ApplianceCommand()

/**
 * The sort keys of a robot's zones (ApplyZonesCoroutine sorts by kind 0, then kind 1): kind 0 puts
 * visible zones before hidden ones, kind 1 orders by name.
 */
class ZoneSortSelector(private val kind: Int) : (ZoneRecord) -> Comparable<*>? {
    override fun invoke(zone: ZoneRecord): Comparable<*>? = when (kind) {
        0 -> zone.isHidden
        else -> zone.name
    }
}

/** The robot middleware's texts: [strings] formats a text key with its arguments. */
object RvcLocalizer {
    val strings: RvcStrings = RvcStrings
}

/** Formats a text key with its arguments (app.connectivity2.ResourceStrings). */
object RvcStrings {
    fun getString(key: TextKey, args: Array<String>): String = ResourceStrings.formatString(key, *args)
}

/** The texts the robot's middleware writes with. */
val WellbeingRvcMiddleware.localizer: RvcLocalizer get() = RvcLocalizer

/** This robot with [transform] applied (its zones, in ApplyZonesCoroutine). */
fun ListItemState.applyApplianceTransformWithDefaults(transform: (ListItemState) -> ListItemState): ListItemState =
    transform(this)
