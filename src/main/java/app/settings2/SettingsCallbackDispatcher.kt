/*
 * Maps one value from an air purifier's settings list to the command the action view model
 * dispatches, and the variant fixed at construction picks the control. Every command targets the
 * selected appliance's id and carries the UI state's list items. Most commands also take a
 * progress object built with 18, some a ResultCallback and others a ProgramStateMapper, while the
 * UI light command takes none. Work mode, AQI light and quiet fan each have both a direct-value
 * variant and a Boolean switch variant.
 */
package app.settings2

import app.actions2.ActionViewModel
import app.payments.ops.ProgramStateMapper
import resultcallbacks.ResultCallback
import app.reader.ListItemSpec
import app.appliance32.CarpetBoostParams
import app.appliance32.SetSwingAction
import app.appliance32.UpdateAqiLight
import app.appliance32.UpdateIonizerCommand
import app.appliance32.UpdateQuietFan
import app.appliance32.UpdateSafetyLock
import app.appliance32.UpdateTargetTemperature
import app.appliance32.UpdateUiLightCommand
import app.appliance32.UpdateUVLight as UpdateUvLight
import app.appliance32.UpdateWakeToClean
import app.appliance32.UpdateWorkMode
import wellbeing.AmbientMode
import wellbeing.AmbientMode.Companion as AmbientModeParser
import wellbeing.FilterTypeCompanion as AirWarmerLevel
import wellbeing.FanMode
import wellbeing.OnOffSetting
import wellbeing.OnOffState3
import wellbeing.ValueParser
import wellbeing.WellbeingAirPurifier

// Each variant turns one settings control's value into its appliance command
class SettingsCallbackDispatcher(
    private val viewModel: ActionViewModel,
    private val selectedAppliance: WellbeingAirPurifier,
    private val uiState: ListItemSpec,
    private val variant: Int,
) : Function1<Any?, Unit> {

    /**
     * The value's runtime type must match the variant: Strings for variants 1, 7 and 12, a FanMode
     * for variant 5, and Booleans for the rest; any mismatch throws at the unchecked cast.
     */
    override fun invoke(value: Any?) {
        when (variant) {
            0 -> {
                val enabled = value as Boolean
                viewModel.dispatch(
                    CarpetBoostParams(selectedAppliance.applianceId, enabled, uiState.items, ProgramStateMapper(18)),
                )
            }
            // Variant 1 parses the string into an AmbientMode with the companion parser. Variant 2
            // reaches the same command from a switch, where on gives Ambient and off gives Off.
            1 -> {
                viewModel.dispatch(
                    UpdateAqiLight(selectedAppliance.applianceId, AmbientModeParser.parse(value as String), uiState.items, progress = ResultCallback(18)),
                )
            }
            2 -> {
                val mode = if (value as Boolean) AmbientMode.Ambient else AmbientMode.Off
                viewModel.dispatch(
                    UpdateAqiLight(selectedAppliance.applianceId, mode, uiState.items, progress = ResultCallback(18)),
                )
            }
            3 -> {
                val enabled = value as Boolean
                viewModel.dispatch(
                    UpdateIonizerCommand(selectedAppliance.applianceId, enabled, uiState.items, progress = ResultCallback(18)),
                )
            }
            4 -> {
                val enabled = value as Boolean
                viewModel.dispatch(
                    UpdateSafetyLock(selectedAppliance.applianceId, enabled, uiState.items, progress = ResultCallback(18)),
                )
            }
            5 -> {
                val mode = value as FanMode
                viewModel.dispatch(
                    UpdateWorkMode(selectedAppliance.applianceId, mode, uiState.items, progress = ResultCallback(18)),
                )
            }
            6 -> {
                val enabled = value as Boolean
                viewModel.dispatch(
                    SetSwingAction(selectedAppliance.applianceId, enabled, uiState.items, ProgramStateMapper(18)),
                )
            }
            7 -> {
                // The text becomes an Int when it is numeric and null otherwise, and the level
                // found for it supplies the number that is sent; for example, "2" is looked up as
                // 2, and that level's intValue goes into the command.
                val level = AirWarmerLevel.findByIntValue((value as String).toIntOrNull()).intValue
                viewModel.dispatch(
                    UpdateTargetTemperature(selectedAppliance.applianceId, level, uiState.items, ProgramStateMapper(18)),
                )
            }
            // The only variant whose command gets no progress argument.
            8 -> {
                val enabled = value as Boolean
                viewModel.dispatch(
                    UpdateUiLightCommand(selectedAppliance.applianceId, enabled, uiState.items),
                )
            }
            9 -> {
                val setting = if (value as Boolean) OnOffSetting.On else OnOffSetting.Off
                viewModel.dispatch(
                    UpdateUvLight(selectedAppliance.applianceId, setting, uiState.items, ProgramStateMapper(18)),
                )
            }
            // Variants 10 and 11 both set the work mode from a switch: on selects Intensive or
            // Quiet, and switching either off sets Auto.
            10 -> {
                val mode = if (value as Boolean) FanMode.Intensive else FanMode.Auto
                viewModel.dispatch(
                    UpdateWorkMode(selectedAppliance.applianceId, mode, uiState.items, progress = ResultCallback(18)),
                )
            }
            11 -> {
                val mode = if (value as Boolean) FanMode.Quiet else FanMode.Auto
                viewModel.dispatch(
                    UpdateWorkMode(selectedAppliance.applianceId, mode, uiState.items, progress = ResultCallback(18)),
                )
            }
            // Variant 12 parses the string into the quiet fan value; variant 13 reaches the same
            // command from a switch as On or Off.
            12 -> {
                viewModel.dispatch(
                    UpdateQuietFan(selectedAppliance.applianceId, ValueParser.parse(value as String), uiState.items, progress = ResultCallback(18)),
                )
            }
            13 -> {
                val state = if (value as Boolean) OnOffState3.On else OnOffState3.Off
                viewModel.dispatch(
                    UpdateQuietFan(selectedAppliance.applianceId, state, uiState.items, progress = ResultCallback(18)),
                )
            }
            else -> {
                val enabled = value as Boolean
                // Every variant above 13 lands here. Auto-off is true only when air quality is
                // good and wake-to-clean is switched off; good air with the switch on, or air that
                // is not good, gives false.
                val isAutoOff = selectedAppliance.isAirQualityGood && !enabled
                viewModel.dispatch(
                    UpdateWakeToClean(selectedAppliance.applianceId, enabled, isAutoOff, uiState.items, ProgramStateMapper(18)),
                )
            }
        }
    }
}
