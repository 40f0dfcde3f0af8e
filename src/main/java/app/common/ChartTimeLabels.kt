package app.common

import app.ac.commands.ProfileViewModel
import app.api.textKey
import wellbeing.Period
import wellbeing.SensorSample

/**
 * The time label of a chart point (app/country/select/ScreenStateUpdater.kt's column selector),
 * as app.screens2's formatTimeLabel words it: for the newest point "Now" (quarter-hour and hour
 * charts) or "Today" (day chart); otherwise the point's own slot label. No point gives an empty
 * label.
 */
fun formatTimeLabel(
    context: ProfileViewModel,
    period: Period,
    sample: SensorSample?,
    nowSelected: Boolean,
): String {
    if (sample == null) return ""
    val label = if (nowSelected) {
        when (period) {
            Period.Minute15, Period.Hour -> context.labelResolver.getString(textKey("AirDimension_Now"))
            Period.Day -> context.labelResolver.getString(textKey("AirDimension_Today"))
            Period.Month -> sample.label
        }
    } else {
        sample.label
    }
    return label.ifBlank { sample.label }
}
