/*
 * Builds a state reducer that copies the given hours, minute labels and duration label into the
 * incoming state. Kind 0 copies into a DeviceState, and any other kind copies into an
 * ApplianceStateChange.
 */
package app.fan.control

import app.timer3.ApplianceStateChange

class FanStateReducer(private val value: Int,
    private val kind: Int,
    private val label: String, private val items: List<Any?>
) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? {
        return when (kind) {
            0 -> {
                val s = state as DeviceState
                s.copy(hours = value, minuteLabels = items, durationLabel = label)
            }
            else -> {
                val s = state as ApplianceStateChange
                s.copy(hours = value, minuteLabels = items, durationLabel = label)
            }
        }
    }
}
