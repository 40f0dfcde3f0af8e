package mappers

import app.analytics.AnalyticsEvent
import app.appliance.model.Appliance
import app.ui11.ApplianceEventTrack

/** Adds the appliance's code, model, PNC and state to the event ([ApplianceEventTrack]). */
fun AnalyticsEvent.putApplianceAttributes(appliance: Appliance?) = ApplianceEventTrack(this, appliance)

/** The power mode settings of a Pure i9 robot as its mode action changes them: its [cleaningMode] and [quiet] flag. */
data class RvcModeSettings(val cleaningMode: wellbeing.CleaningMode?, val quiet: Boolean?)

/**
 * The robot with its mode settings changed by [modeUpdate]: the robot keeps the quiet flag
 * ([wellbeing.ListItemState.isQuiet]); its model holds no other power mode.
 */
fun wellbeing.ListItemState.copyWith(modeUpdate: (RvcModeSettings) -> RvcModeSettings): wellbeing.ListItemState {
    val updated = modeUpdate(RvcModeSettings(if (isQuiet == true) wellbeing.CleaningMode.Quiet else null, isQuiet))
    return copy(isQuiet = updated.quiet)
}
