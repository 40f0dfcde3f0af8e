/*
 * Turns UI value changes into actions dispatched on an ActionViewModel for one dehumidifier. The
 * kind is fixed at construction and picks the branch. That branch casts the untyped value to the
 * type it expects: AirMode, String, ApplianceMode2 or Boolean. Kinds 0 to 6 send per-setting
 * update actions that carry only device.id. Kind 7, kind 8 and every other kind send
 * OnDehumidifierActionChanged with the whole device and one changed field. If the value type does
 * not match the kind, the cast throws ClassCastException.
 */
package app.device.ui

import app.actions2.ActionViewModel
import app.appliance32.SelectAirMode
import app.appliance32.UpdateAirMode
import app.appliance32.UpdateDisplayLight
import app.appliance32.UpdateIonizer
import app.appliance32.UpdateModeAction
import app.appliance32.UpdateOperativeMode2 as UpdateOperativeMode
import app.appliance32.UpdateVerticalSwing
import app.payments.ops.ProgramStateMapper
import app.sync.flow.OnDehumidifierActionChanged
import wellbeing.AirMode
import wellbeing.ApplianceMode2
import wellbeing.ConnectionStatus as EnableState
import wellbeing.OnOffState
import wellbeing.OnOffState as OnOffState2
import wellbeing.SwitchState
import wellbeing.WellbeingDehumidifier

/**
 * It implements Function1<Any?, Unit>, so one instance can be passed wherever a one-argument
 * callback is expected, for example as a remembered onToggle.
 */
class SettingCallbacks(
    private val kind: Int,
    private val owner: ActionViewModel,
    private val device: WellbeingDehumidifier
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val mode = value as AirMode
                owner.dispatch(
                    UpdateAirMode(device.id, mode, ProgramStateMapper(18))
                )
            }
            1 -> {
                val str = value as String
                // Kind 1 receives a raw string and parses it with AirMode.parseModeFallback. The
                // calneTec type argument is null when device.calneTec is null.
                val parsed = AirMode.parseModeFallback(str, true, device.calneTec?.type)
                owner.dispatch(
                    SelectAirMode(device.id, parsed, ProgramStateMapper(18))
                )
            }
            2 -> {
                val mode2 = value as ApplianceMode2
                owner.dispatch(UpdateModeAction(device.id, mode2, ProgramStateMapper(18)))
            }
            3 -> {
                val isOn = value as Boolean
                owner.dispatch(UpdateIonizer(device.id, isOn, ProgramStateMapper(18)))
            }
            4 -> {
                val isOn = value as Boolean
                // For example, kind 4 with value true dispatches UpdateOperativeMode(device.id,
                // OnOffState.On, ...).
                owner.dispatch(
                    UpdateOperativeMode(
                        device.id,
                        if (isOn) OnOffState.On else OnOffState.Off,
                        ProgramStateMapper(18)
                    )
                )
            }
            5 -> {
                val isOn = value as Boolean
                // Display light uses EnableState, an alias of ConnectionStatus, with ON and OFF,
                // not an OnOffState.
                owner.dispatch(
                    UpdateDisplayLight(
                        device.id,
                        if (isOn) EnableState.ON else EnableState.OFF,
                        ProgramStateMapper(18)
                    )
                )
            }
            6 -> {
                val isOn = value as Boolean
                owner.dispatch(
                    UpdateVerticalSwing(
                        device.id,
                        if (isOn) OnOffState2.On else OnOffState2.Off,
                        ProgramStateMapper(18)
                    )
                )
            }
            7 -> {
                val isOn = value as Boolean
                // Kinds 6 and 7 both change vertical swing. Kind 7 sends the whole device object
                // with the new value, not just its id.
                owner.dispatch(
                    OnDehumidifierActionChanged(
                        dehumidifier = device,
                        verticalSwing = if (isOn) OnOffState2.On else OnOffState2.Off
                    )
                )
            }
            8 -> {
                val isOn = value as Boolean
                owner.dispatch(
                    OnDehumidifierActionChanged(
                        dehumidifier = device,
                        displayLight = if (isOn) EnableState.ON else EnableState.OFF
                    )
                )
            }
            else -> {
                // This branch catches every kind outside 0 to 8, negatives included, and always
                // reads the value as a Boolean for continuous mode.
                val isOn = value as Boolean
                owner.dispatch(
                    OnDehumidifierActionChanged(
                        dehumidifier = device,
                        continuousMode = if (isOn) SwitchState.On else SwitchState.Off
                    )
                )
            }
        }
    }
}
