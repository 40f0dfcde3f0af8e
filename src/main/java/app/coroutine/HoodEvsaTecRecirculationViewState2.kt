package app.coroutine

import app.brightness.ConnectivityState
import app.brightness.FilterVariant

/** The odor filter recirculation screen in the shape app.ui.actions.ActionLambda (kind 5) builds it. */
data class HoodEvsaTecRecirculationViewState2(
    val previousFilterStateSelected: Boolean = false,
    val isWifiConnected: ConnectivityState = ConnectivityState.DISCONNECTED,
    val filterSelected: FilterVariant = FilterVariant.UNAVAILABLE,
    val selectedFilter: FilterVariant = FilterVariant.UNAVAILABLE,
    val switchState: String = "",
)
