/*
 * Turns a UI value into an air-conditioner command and dispatches it through the owner view model,
 * for the appliance given by state. kind is fixed per instance and selects both the command and
 * the type the argument is cast to: Int for temperature steps, Boolean for toggles, FanSpeed or
 * OperationMode for pickers. Each branch dispatches once and returns Unit, so an instance serves
 * as a plain value callback.
 */
package app.cooking.ui

import app.actions2.ActionViewModel
import app.capabilities2.WellbeingAc
import app.appliance32.UpdateStatusLightCommand
import app.appliance32.UpdateTurboCommand
import app.appliance32.UpdateUiLockMode
import app.appliance32.IncreaseTargetTemperature
import app.appliance32.DecreaseTargetTemperature
import app.appliance32.ToggleAutoSense
import app.appliance32.ToggleComfortAir
import app.appliance32.ToggleDisplayLight
import app.appliance32.ToggleSelfDry
import app.appliance32.ToggleSetting
import app.appliance32.UpdateEco
import app.appliance32.UpdateFanSpeedSetting2
import app.appliance32.UpdateIonizer2
import app.appliance32.UpdateModeCommand
import app.payments.ops.ProgramStateMapper
import settings.OnOffState
import aircon.DisplayLight
import app.state.FilterModel
import aircon.SessionModel2
import aircon.AcMode as OperationMode
import remote.FanSpeed
import app.wellbeing.WellbeingUpdate
import app.navigation.applianceId

internal class PropertyUpdateAction(
    private val owner: ActionViewModel,
    private val state: WellbeingAc,
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Any kind outside 0–16, including negative ones, falls through to the self-dry toggle; a
        // value of the wrong type throws ClassCastException at the cast.
        when (kind) {
            0 -> {
                val temperature = o as Int
                // The step is passed on as given; increase and decrease are separate commands, so
                // the sign of temperature is not flipped here.
                owner.dispatch(IncreaseTargetTemperature(state.applianceId, temperature))
                return Unit
            }
            1 -> {
                val temperature = o as Int
                owner.dispatch(DecreaseTargetTemperature(state.applianceId, temperature))
                return Unit
            }
            2 -> {
                val onOff: OnOffState = OnOffState.fromBoolean(o as Boolean)
                // Booleans become OnOffState through fromBoolean; several commands also take a
                // ProgramStateMapper(18), while ToggleSetting, comfort air, auto sense, display
                // light and self-dry do not.
                owner.dispatch(UpdateEco(state.applianceId, onOff, ProgramStateMapper(18)))
                return Unit
            }
            3 -> {
                val onOff: OnOffState = OnOffState.fromBoolean(o as Boolean)
                owner.dispatch(UpdateTurboCommand(state.applianceId, onOff, ProgramStateMapper(18)))
                return Unit
            }
            4 -> {
                // The status light uses the SessionModel2 enum rather than OnOffState, so true
                // maps to ON and false to OFF directly.
                val light: SessionModel2 =
                    if (o as Boolean) SessionModel2.ON else SessionModel2.OFF
                owner.dispatch(UpdateStatusLightCommand(state.applianceId, light, ProgramStateMapper(18)))
                return Unit
            }
            5 -> {
                val value = o as Int
                // A positive step goes into the sixth WellbeingUpdate argument, with the four
                // before it left null.
                owner.dispatch(WellbeingUpdate(state, null, null, null, null, value))
                return Unit
            }
            6 -> {
                val value = o as Int
                // Same slot as kind 5 but negated, so a step of 2 is sent as -2.
                owner.dispatch(WellbeingUpdate(state, null, null, null, null, -value))
                return Unit
            }
            7 -> {
                val speed = o as FanSpeed
                // Wellbeing fan speed fills the fifth argument, whereas kind 8 sends the same
                // FanSpeed type as a standalone fan-speed command.
                owner.dispatch(WellbeingUpdate(state, null, null, null, speed))
                return Unit
            }
            8 -> {
                val speed = o as FanSpeed
                owner.dispatch(UpdateFanSpeedSetting2(state.applianceId, speed, ProgramStateMapper(18)))
                return Unit
            }
            9 -> {
                val mode = o as OperationMode
                owner.dispatch(UpdateModeCommand(state.applianceId, mode, ProgramStateMapper(18)))
                return Unit
            }
            10 -> {
                val mode = o as OperationMode
                // Wellbeing mode fills the third argument only; kind 9 sends the same
                // OperationMode as UpdateModeCommand instead.
                owner.dispatch(WellbeingUpdate(state, null, mode))
                return Unit
            }
            11 -> {
                val onOff: OnOffState = OnOffState.fromBoolean(o as Boolean)
                owner.dispatch(ToggleSetting(state.applianceId, onOff))
                return Unit
            }
            12 -> {
                val uiLockMode: OnOffState = OnOffState.fromBoolean(o as Boolean)
                owner.dispatch(UpdateUiLockMode(state.applianceId, uiLockMode, ProgramStateMapper(18)))
                return Unit
            }
            13 -> {
                // The ionizer uses FilterModel.fromBoolean, not OnOffState.
                val ionModeStatus: FilterModel = FilterModel.fromBoolean(o as Boolean)
                owner.dispatch(UpdateIonizer2(state.applianceId, ionModeStatus, ProgramStateMapper(18)))
                return Unit
            }
            14 -> {
                val onOff: OnOffState = OnOffState.fromBoolean(o as Boolean)
                owner.dispatch(ToggleComfortAir(state.applianceId, onOff))
                return Unit
            }
            15 -> {
                val onOff: OnOffState = OnOffState.fromBoolean(o as Boolean)
                owner.dispatch(ToggleAutoSense(state.applianceId, onOff))
                return Unit
            }
            16 -> {
                // Display light maps true and false onto the DisplayLight enum.
                val light: DisplayLight =
                    if (o as Boolean) DisplayLight.ON else DisplayLight.OFF
                owner.dispatch(ToggleDisplayLight(state.applianceId, light))
                return Unit
            }
            else -> {
                val onOff: OnOffState = OnOffState.fromBoolean(o as Boolean)
                owner.dispatch(ToggleSelfDry(state.applianceId, onOff))
                return Unit
            }
        }
    }
}
