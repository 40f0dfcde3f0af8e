package app.coroutine

import app.brightness.ConnectivityState
import app.brightness.FilterToggle
import app.brightness.FilterVariant

/** The odor filter switch screen in the shape app.ui.actions.ActionLambda (kinds 6, 7) builds it. */
data class HoodFilterState2(
    val updateSwitchState: Boolean = false,
    val isWifiConnected: ConnectivityState = ConnectivityState.DISCONNECTED,
    val filterSelected: FilterVariant = FilterVariant.UNAVAILABLE,
    val changeFailureAlertEventFilter: FilterToggle = FilterToggle.UNKNOWN,
    val dataPointFilter: FilterToggle = FilterToggle.UNKNOWN,
    val alertContent: Any? = null,
    val alertText: String = "",
)
