package hoodcontrol

import app.api.TextKey
import app.brightness.FilterToggle
import app.home.product.SignalQuality
import hood.DrawerState

/**
 * The hood control screen's state in the shape app/dispatch8/SwitchFunction kind 5 builds it from a
 * [app.brightness.HoodModel]: the hood's name and connection, its Wi-Fi icon and labels, its status,
 * help and error texts, its fan, boost, filter and drawer readings (CYCLE.md ruling 6).
 */
data class EvlaTorState(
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
    val isPowerOn: Boolean = false,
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
    val showOfflineBanner: Boolean = false,
    val showAlertBadge: Boolean = false,
    val apiErrorMessage: FilterToggle = FilterToggle.UNKNOWN,
)
