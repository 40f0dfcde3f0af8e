package warranty

/**
 * What the extended warranty banner shows, as the screen holds it (in a compose MutableState):
 * the alert state it shows it in, whether extended warranty is enabled (the feature flag
 * FLAG_CDI_EXTENDED_WARRANTY_VISIBLE, read when the view model is made) and its label, button
 * and close texts. The shape of ExtendedWarrantyViewModel's initial state; app.callback2's
 * ActionDispatchCoroutine reads [enabled] before it loads the warranty config.
 */
data class ExtendedWarrantyUiState(
    @JvmField val alertState: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val label: String,
    @JvmField val learnMoreText: String,
    @JvmField val closeAltText: String,
) : ApplianceStateChange
