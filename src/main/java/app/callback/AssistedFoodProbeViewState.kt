package app.callback

/**
 * Initial values are all false with an empty list until loadFoodProbe publishes a state.
 */
data class AssistedFoodProbeViewState(
    val progress: Boolean,
    val showIntro:  Boolean,
    val isFoodProbeDisconnected: Boolean,
    val proteinTypesTexts: List<String>
) {
    /** The protein types offered, one option row each. */
    val options: List<String> get() = proteinTypesTexts
}
