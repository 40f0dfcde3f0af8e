/*
 * Turns a value reported by the UI into one appliance command and dispatches it on the view model.
 * The kind picks the command: 0 sets the work mode from a FanMode, 1 the UI light, 2 the ionizer,
 * and any other value the safety lock, each from a Boolean. Every command carries the device's id,
 * a null third argument and a new ResultCallback(18) as its progress.
 */
package app.settings2

import app.actions2.ActionViewModel
import resultcallbacks.ResultCallback
import app.appliance32.UpdateIonizerCommand
import app.appliance32.UpdateSafetyLock
import app.appliance32.UpdateUiLightCommand
import app.appliance32.UpdateWorkMode
import wellbeing.FanMode
import wellbeing.WellbeingPurifierA5A7

internal class SettingUpdateCallback(
    private val callback: ActionViewModel,
    private val device: WellbeingPurifierA5A7,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // A value that is not a FanMode throws ClassCastException before anything is
            // dispatched.
            0 -> {
                callback.dispatch(
                    UpdateWorkMode(
                        device.deviceId,
                        (value as FanMode),
                        null,
                        progress = ResultCallback(18),
                    )
                )
            }
            // Casting to the non-null Boolean throws when the value is null or of another type, so
            // nothing is dispatched in that case.
            1 -> {
                callback.dispatch(
                    UpdateUiLightCommand(
                        device.deviceId,
                        (value as kotlin.Boolean),
                        null,
                        progress = ResultCallback(18),
                    )
                )
            }
            2 -> {
                callback.dispatch(
                    UpdateIonizerCommand(
                        device.deviceId,
                        (value as kotlin.Boolean),
                        null,
                        progress = ResultCallback(18),
                    )
                )
            }
            else -> {
                // Reached for every kind other than 0, 1 and 2.
                callback.dispatch(
                    UpdateSafetyLock(
                        device.deviceId,
                        (value as kotlin.Boolean),
                        null,
                        progress = ResultCallback(18),
                    )
                )
            }
        }
    }
}
