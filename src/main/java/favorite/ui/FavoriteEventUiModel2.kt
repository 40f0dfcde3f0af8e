package favorite.ui

/**
 * The texts of the new-favourite screen in the shape that app.ui10.ApplianceUiKt builds them
 * ([FavoriteEventUiModel] keeps the start's shape): the screen's [title], the
 * [nextButtonText], the current-settings header ([bodyLine2]), the suggested-settings and
 * recently-used headers, the empty recent-activity texts, the no-settings texts for the appliance
 * type, and whether the screen is loading.
 */
data class FavoriteEventUiModel2(
    val title: String,
    val nextButtonText: String,
    val bodyLine2: String,
    val suggestedSetting: String,
    val recentlyUsedTitle: String,
    val emptyActivityTitle: String,
    val emptyActivityBody: String,
    val emptyStateHeader: String,
    val emptyStateBody: String,
    val isLoading: Boolean,
)
