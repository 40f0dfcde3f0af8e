package app.warranty

/**
 * The extended warranty screen's state, in the shape its content lambda reads ([WarrantyState] is
 * the interstitial's state class): the loaded [warranty] (a WarrantyData, or null) and the button text.
 */
data class WarrantyState2(val warranty: Any? = null, val buttonText: String = "")
