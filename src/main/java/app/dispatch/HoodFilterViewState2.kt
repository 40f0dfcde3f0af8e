package app.dispatch

import app.api.TextKey
import app.appliance.model.ApplianceType
import app.brightness.ConnectivityState
import app.brightness.FilterKind
import app.brightness.FilterToggle
import app.brightness.FilterVariant

/** The hood filter screen in the shape app.ui.actions.ActionLambda (kind 3) builds it. */
data class HoodFilterViewState2(
    val supportedTypesText: String = "",
    val filterPairingViewState: String = "",
    val removeFilterTitleText: String = "",
    val removeFilterDescriptionText: String = "",
    val isFilterPairingViewStateVisible: Boolean = false,
    val deviceType: ApplianceType? = null,
    val filterLifeRemainingText: String? = null,
    val filterLifeRemainingDescriptionText: String? = null,
    val filterLifeRemainingCta: String? = null,
    val dataPointFilterType: FilterKind = FilterKind.UNKNOWN,
    val filterResetTitleText: String = "",
    val filterResetDescriptionText: TextKey? = null,
    val isWifiConnected: ConnectivityState = ConnectivityState.DISCONNECTED,
    val filterLife: TextKey? = null,
    val isSingularFilterReset: Boolean = false,
    val selectedFilter: FilterToggle? = null,
    val allowedFilterSelection: FilterVariant = FilterVariant.UNAVAILABLE,
    val hasDataPointUpdate: Boolean = false,
    val isFilterWarningVisible: Boolean = false,
    val actionButtonText: TextKey? = null,
)
