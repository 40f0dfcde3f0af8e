/*
 * Produces the time text for one cavity of an oven. It checks cycle end, then visible time-to-end,
 * then the temperature limit, in that order. The first match picks a duration that the
 * TimeFormatter turns into text. If none matches, the localized "off" label is returned.
 */
package app.cooking.status

import app.connectivity2.LabelResolver
import app.connectivity2.getString
import app.api.Keys
import app.device.DurationFormat
import app.device.TimeFormatter
import appliance.oven.CavityPosition
import appliance.oven.OvenStatus

class CookingStatusTextProvider(
    labelResolver: LabelResolver,
    private val formatter: TimeFormatter,
    private val oven: OvenStatus,
    private val cavityPosition: CavityPosition
) {

    fun getStatusText(durationFormat: DurationFormat): String {
        // Reads the oven once so the cavity and every check below use the same instance.
        val oven = oven
        val cavity = oven.cavityFor(cavityPosition)
        return when {
            // Takes priority over the others, so a finished cycle shows a zero duration even if
            // time-to-end is still visible.
            oven.isCycleEndReady(cavity) -> formatter.formatDuration(0, durationFormat)

            cavity.isTimeToEndVisible -> formatter.formatDuration(
                cavity.timeToEnd,
                durationFormat
            )

            // When temperature-limited, the target duration is shown instead of the remaining
            // time.
            cavity.isTemperatureLimited() -> formatter.formatDuration(
                cavity.targetDuration,
                durationFormat
            )

            else -> getString(Keys.keyOf("General_Status_Off"))
        }
    }
}
