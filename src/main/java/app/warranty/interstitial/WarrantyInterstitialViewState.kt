package app.warranty.interstitial

import state.ViewState

/**
 * Defaults describe an empty, not loading screen before any refresh.
 */
data class WarrantyInterstitialViewState(
    val isLoading: Boolean = false,
    val title: String = "",
    val description: String = "",
    val buttonText: String = "",
    val info: WarrantyInfo = WarrantyInfo("", emptyList()),
    val currentWarrantyTitle: String = "",
    val currentWarrantyType: String = "",
) : ViewState
