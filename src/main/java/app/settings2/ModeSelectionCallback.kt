/*
 * Turns a value reported by the UI into one UpdatePurifierSettings dispatch, and the constructor
 * used picks the behaviour. The (callback, device, ref) order gives kind 0, which maps a string to
 * a work mode. The (ref, callback, device) order gives kind 1, which maps a float to a timer
 * value. The shared IntRef holds the last timer value: kind 0 only reads it, and kind 1 overwrites
 * it after each dispatch.
 */
package app.settings2

import app.actions2.ActionViewModel
import app.commands.UpdatePurifierSettings
import wellbeing.ApplianceValueItem
import wellbeing.FanMode
import kotlin.jvm.internal.Ref

internal class ModeSelectionCallback private constructor(
    private val kind: Int,
    private val callback: ActionViewModel,
    private val device: ApplianceValueItem,
    private val selectedValue: Ref.IntRef,
) : Function1<Any?, Unit> {
    constructor(callback: ActionViewModel, device: ApplianceValueItem, selectedValue: Ref.IntRef) :
        this(0, callback, device, selectedValue)

    constructor(selectedValue: Ref.IntRef, callback: ActionViewModel, device: ApplianceValueItem) :
        this(1, callback, device, selectedValue)

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Only the exact string "Auto" gives FanMode.Auto, and any other string, "auto"
                // included, gives Manual; a non-String value throws ClassCastException.
                callback.dispatch(
                    UpdatePurifierSettings(
                        deviceId = device,
                        currentPin = null,
                        workMode = (if ((value as String) == "Auto") FanMode.Auto else FanMode.Manual),
                        timerMinutes = selectedValue.element,
                        targetAirQuality = null,
                        flags = 414,
                    )
                )
            }
            else -> {
                // toInt truncates toward zero, so 2.7f becomes 2; a non-Float value throws
                // ClassCastException.
                val intValue = (value as kotlin.Float).toInt()
                // No dispatch when the truncated value equals the stored one, so reports of 2.1
                // and then 2.9 send a single update.
                if (intValue != selectedValue.element) {
                    callback.dispatch(
                        UpdatePurifierSettings(
                            deviceId = device,
                            currentPin = null,
                            workMode = null,
                            timerMinutes = intValue,
                            targetAirQuality = null,
                            flags = 446,
                        )
                    )
                    // Stored after the dispatch, so the next call compares against the last value
                    // that was sent.
                    selectedValue.element = intValue
                }
            }
        }
    }
}
