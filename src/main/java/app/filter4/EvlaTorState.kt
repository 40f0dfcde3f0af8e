package app.filter4

import app.api.TextKey
import app.brightness.FanLevel
import app.brightness.FilterToggle
import app.brightness.HoodModel
import app.brightness.OnOffState
import app.home.product.SignalQuality
import hood.DrawerState
import hood.FilterMode

/**
 * The hood control screen's state: whether the odor filter is on ([filterMode]), whether the fan
 * runs ([isPowerOn]), whether its light is on ([isLightOn]) and whether the offline banner shows
 * ([showOfflineBanner]); and what app/dispatch8/SwitchFunction kind 5 builds from a [HoodModel]: the
 * hood's name and connection, its Wi-Fi icon and labels, its status, help and error texts, its fan,
 * boost, filter and drawer readings.
 */
data class EvlaTorState(
    val filterMode: FilterMode = FilterMode.OFF,
    val isPowerOn: Boolean = false,
    val showOfflineBanner: Boolean = false,
    val isLightOn: Boolean = false,
    val isOn: Boolean = false,
    val isConnected: Boolean = false,
    val displayName: String = "",
    val name: String = "",
    val modelCode: String = "",
    val environmentId: String = "",
    val wifiIconKey: String = "",
    val wifiStrength: SignalQuality = SignalQuality.None,
    val wifiContentDescription: TextKey? = null,
    val wifiQualityLabel: String = "",
    val statusText: String = "",
    val hasStatusWarning: Boolean = false,
    val helpText: String = "",
    val hasError: Boolean = false,
    val errorText: String = "",
    val isCloudError: Boolean = false,
    val isOffline: Boolean = false,
    val isEnabled: Boolean = false,
    val isSafetyRelevant: Boolean = false,
    val statusIndicatorIconKey: String = "",
    val boostMode: Int = 0,
    val filterAlertLevel: Int = 0,
    val showFilterAlert: Boolean = false,
    val applianceManualFilterLabel: String = "",
    val filterLife: String = "",
    val currentMode: String = "",
    val baseCookingFilterLabel: String = "",
    val formattedLastSeen: String = "",
    val cookingMode: String = "",
    val isRunning: Boolean = false,
    val isBoostLatched: Boolean = false,
    val drawerState: DrawerState = DrawerState.OPEN,
    val isDrawerClosedWarning: Boolean = false,
    val showAlertBadge: Boolean = false,
    val apiErrorMessage: FilterToggle = FilterToggle.UNKNOWN,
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
