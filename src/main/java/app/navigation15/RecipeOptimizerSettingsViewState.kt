package app.navigation15

import app.di.lambdas.FavoriteSettingItem

/**
 * All defaults give the blank state used before a recipe is loaded.
 */
data class RecipeOptimizerSettingsViewState(
    val optimizeProgress: Boolean = false,
    val applyProgress: Boolean = false,
    val error: Boolean = false,
    val url: String = "",
    val isMultiStep: Boolean = false,
    val settingItems: List<FavoriteSettingItem> = listOf(),
    val isDialogVisible: Boolean = false,
    val hasError: Boolean = false,
) {
    /** Whether the optimizer is working (optimising or applying); a field for the Java screen content. */
    @JvmField
    val isLoading: Boolean = optimizeProgress || applyProgress

    /** Whether the optimization failed; a field for the Java screen content. */
    @JvmField
    val isError: Boolean = error || hasError
}
