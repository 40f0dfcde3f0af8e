package app.warranty

import androidx.compose.runtime.State

/** The warranty screen's view model: its terms link, state, tracking and browser. */
interface WarrantyViewModel {
    val termsUrl: String
    val uiState: State<WarrantyUiState>
    val getWarrantyDetails: WarrantyTracking
    val browser: WarrantyBrowser
}

/** The warranty screen's state: the warranty's details. */
data class WarrantyUiState(val details: WarrantyDetails)

/** A warranty's details: its product. */
data class WarrantyDetails(val product: WarrantyProduct)

/** The product of a warranty: its terms. */
data class WarrantyProduct(val terms: WarrantyTerms)

/** Terms and conditions: their link. */
data class WarrantyTerms(val url: String)

/** Tracks the warranty screen's events. */
fun interface WarrantyTracking {
    fun trackEvent(event: WarrantyEvent, isDefaultTerms: Boolean)
}

/** Opens links. */
fun interface WarrantyBrowser {
    fun open(url: String)
}
