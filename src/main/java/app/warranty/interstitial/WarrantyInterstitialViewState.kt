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
    /** The text of the interstitial's secondary row. */
    val secondaryActionText: String = "",
    /** The extended-warranty page the user chose to open (the primary button), until the screen opens it. */
    val continueUrl: String? = null,
) : ViewState
