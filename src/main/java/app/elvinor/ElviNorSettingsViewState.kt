package app.elvinor

/**
 * State of the fridge settings screen: whether an update is under way, and the accent light and
 * sabbath mode switches. A switch whose value is null is not shown (the screen draws a row only
 * for a non-null value).
 */
data class ElviNorSettingsViewState(
    val isLoading: Boolean = false,
    val isAccentLightActive: Boolean? = null,
    val isSabbathModeActive: Boolean? = null,
) {
    companion object {
        /**
         * The copy that Java callers (app/elvinor/CheckoutEventCollector.java) make with a mask:
         * a set bit keeps the current value, a clear bit takes the one given. The mask counts a
         * leading slot that this class does not have (bit 0), so bit 1 stands for [isLoading],
         * bit 2 for [isAccentLightActive] and bit 3 for [isSabbathModeActive]: mask 11 sets only
         * the accent light, mask 7 only the sabbath mode.
         */
        @JvmStatic
        fun `copy$default`(
            state: ElviNorSettingsViewState,
            isLoading: Boolean,
            isAccentLightActive: Boolean?,
            isSabbathModeActive: Boolean?,
            mask: Int,
        ): ElviNorSettingsViewState = state.copy(
            isLoading = if (mask and 2 != 0) state.isLoading else isLoading,
            isAccentLightActive = if (mask and 4 != 0) state.isAccentLightActive else isAccentLightActive,
            isSabbathModeActive = if (mask and 8 != 0) state.isSabbathModeActive else isSabbathModeActive,
        )
    }
}
