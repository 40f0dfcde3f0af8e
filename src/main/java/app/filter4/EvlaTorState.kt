package app.filter4

import app.brightness.FanLevel
import app.brightness.HoodModel
import app.brightness.OnOffState
import hood.FilterMode

/**
 * The hood control screen's state: whether the odor filter is on ([filterMode]), whether the fan
 * runs ([isPowerOn]), whether its light is on ([isLightOn]) and whether the offline banner shows
 * ([showOfflineBanner]).
 */
data class EvlaTorState(
    val filterMode: FilterMode = FilterMode.OFF,
    val isPowerOn: Boolean = false,
    val showOfflineBanner: Boolean = false,
    val isLightOn: Boolean = false,
) {
    /** This state with what [hood] reports: its odor filter toggle, whether its fan runs and its light is on. */
    fun withHood(hood: HoodModel): EvlaTorState = withLight(withFan(copy(filterMode = FilterMode.fromToggle(hood.filterToggle)), hood), hood)

    companion object {
        /** [state] with whether [hood]'s fan runs. */
        fun withFan(state: EvlaTorState, hood: HoodModel): EvlaTorState =
            state.copy(isPowerOn = hood.fanLevel != FanLevel.OFF && hood.fanLevel != FanLevel.UNKNOWN)

        /** [state] with whether [hood]'s light is on. */
        fun withLight(state: EvlaTorState, hood: HoodModel): EvlaTorState =
            state.copy(isLightOn = hood.lightState == OnOffState.ON)
    }
}
