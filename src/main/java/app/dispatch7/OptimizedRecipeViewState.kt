/*
 * Immutable snapshot of what the optimised-recipe screen shows, including the apply progress flag
 * and the rows to list. Every update replaces the whole object, so the Compose state holding it
 * notifies its readers.
 */
package app.dispatch7

import app.di.lambdas.FavoriteSettingItem

/**
 * UI state for the Optimized Recipe Detail screen.
 */
data class OptimizedRecipeViewState(
    @JvmField val applyProgress: Boolean,
    val url: String,
    @JvmField val isMultiStep: Boolean,
    @JvmField val settingItems: List<FavoriteSettingItem>,
    @JvmField val optimizationDifferenceTexts: List<String>
) {
    companion object {
        /**
         * Rebuilds the state with only applyProgress changed, keeping every other field as it was.
         */
        fun withApplyProgress(
            state: OptimizedRecipeViewState,
            applyProgress: Boolean
        ): OptimizedRecipeViewState =
            OptimizedRecipeViewState(
                applyProgress = applyProgress,
                url = state.url,
                isMultiStep = state.isMultiStep,
                settingItems = state.settingItems,
                optimizationDifferenceTexts = state.optimizationDifferenceTexts
            )
    }
}
