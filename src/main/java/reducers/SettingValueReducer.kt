package reducers

import app.fan.control.DeviceState

/**
 * The fan timer screen's reducer of one picked setting (app.settings6.SettingChangeHandler), in the
 * merged form its caller builds: kind 1 takes the minute at position [setting] and its label
 * [value] as the chosen minutes and duration label, as app.fan.TextUpdater does for the other
 * timer screens. Kind 1 is the only kind a caller builds; any other kind leaves the state as it is.
 */
class SettingValueReducer(
    private val setting: Int,
    private val value: String,
    private val kind: Int,
) : (DeviceState) -> DeviceState {
    override fun invoke(state: DeviceState): DeviceState = when (kind) {
        1 -> state.copy(minutes = setting, durationLabel = value)
        else -> state
    }
}
