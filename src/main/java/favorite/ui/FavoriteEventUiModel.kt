/*
 * Holds the texts for the favorite event screen's headers, next button and empty states, plus a
 * flag that decides whether the next button is enabled.
 */
package favorite.ui

data class FavoriteEventUiModel(
    val topBarTitle: String,
    val nextButton: String,
    val currentSettingsHeader: String,
    val suggestedSettingHeader: String,
    val recentlyUsedHeader: String,
    val recentActivityEmptyStateHeader: String,
    val recentActivityEmptyStateBody: String,
    val noSettingsHeader: String,
    val noSettingsEmptyState: String,
    val isNextButtonEnabled: Boolean
)
