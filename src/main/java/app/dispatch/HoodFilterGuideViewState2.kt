package app.dispatch

import app.appliance.model.ApplianceType
import app.brightness.ConnectivityState
import app.brightness.FilterKind
import app.brightness.FilterVariant

/** The hood filter guide in the shape app.ui.actions.ActionLambda (kind 2) builds it. */
data class HoodFilterGuideViewState2(
    val showModal: Boolean = false,
    val deviceType: ApplianceType? = null,
    val selectedFilter: FilterKind = FilterKind.UNKNOWN,
    val filterPairingViewState: String = "",
    val isWifiConnected: ConnectivityState = ConnectivityState.DISCONNECTED,
    val isSingularFilterReset: Boolean = false,
    val dataPointFilterType: FilterVariant = FilterVariant.UNAVAILABLE,
)
