package app.reducers

import app.fan.control.DeviceState

/**
 * The state updates of the fan screen, merged by the build and told apart by [kind]: 16 clears the
 * timer choices (no appliance or no duration options), 18 ends loading (a status or an error has
 * arrived), 19 starts loading (before the status is observed), 20 starts setting the timer, 21 ends
 * it (the screen closes). Any other kind keeps the state.
 */
class IndexedReducer(val kind: Int) : (DeviceState) -> DeviceState {

    override fun invoke(state: DeviceState): DeviceState = when (kind) {
        16 -> state.copy(hours = 0, minutes = 0, minuteLabels = emptyList(), durationLabel = "", isLoading = false)
        18 -> state.copy(isLoading = false)
        19 -> state.copy(isLoading = true)
        20 -> state.copy(isLoading = true)
        21 -> state.copy(isLoading = false, navigateBack = true)
        else -> state
    }
}
