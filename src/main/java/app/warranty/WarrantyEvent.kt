package app.warranty

/**
 * What the warranty details screen reports (GetWarrantyDetailsUseCase.trackEvent): the details,
 * terms, banner and extended warranty events and the error outcomes.
 */
enum class WarrantyEvent {
    DETAILS_LOADED,
    APPLIANCE_NOT_FOUND,
    ERROR,
    ERROR_NO_WARRANTIES_FOUND,
    TAC_LOADED,
    BANNER_LOADED,
    EXTENDED_WARRANTY_LOADED;

    companion object {
        /** The terms and conditions were opened: reported as [TAC_LOADED] (with the terms' type). */
        @JvmField
        val TERMS_AND_CONDITIONS_TAPPED: WarrantyEvent = TAC_LOADED

        /** The extended warranty banner was tapped: reported as [EXTENDED_WARRANTY_LOADED]. */
        @JvmField
        val EXTENDED_WARRANTY_BANNER_TAPPED: WarrantyEvent = EXTENDED_WARRANTY_LOADED
    }
}
