/*
 * Turns a keyed settings change into one command for the given appliance id. Variant 0 dispatches
 * a GalriRixAction built from an ApplianceModeValue. Any other variant dispatches an
 * UpdatePmLeadingModeCommand built from an AirQualityType, and both carry the UI state's list
 * items.
 */
package app.settings2

import app.actions2.ActionViewModel
import app.appliance32.GalriRixAction
import app.appliance32.UpdatePmLeadingModeCommand
import app.payments.ops.ProgramStateMapper
import app.reader.ListItemSpec
import wellbeing.AirQualityType
import wellbeing.ApplianceModeValue

class FanSettingsActionHandler(
    private val viewModel: ActionViewModel,
    private val applianceId: String,
    private val uiState: ListItemSpec,
    private val variant: Int,
) : Function2<String, Any?, Unit> {

    /**
     * The key is never read, and the value must have the type its variant expects, since the
     * unchecked cast throws otherwise.
     */
    override fun invoke(unusedKey: String, value: Any?) {
        when (variant) {
            0 -> {
                val swing = value as ApplianceModeValue
                viewModel.dispatch(
                    GalriRixAction(applianceId, swing, uiState.items, ProgramStateMapper(18)),
                )
            }
            else -> {
                val mode = value as AirQualityType
                viewModel.dispatch(
                    UpdatePmLeadingModeCommand(applianceId, mode, uiState.items, progress = ProgramStateMapper(18)),
                )
            }
        }
    }
}
