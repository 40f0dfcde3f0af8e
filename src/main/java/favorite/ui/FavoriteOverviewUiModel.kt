/*
 * Holds the overview screen's strings: title, tooltip, empty-state texts, snackbar button title
 * and favorites title.
 */
package favorite.ui

data class FavoriteOverviewUiModel(
    val topBarTitle: String,
    val toolTip: String,
    val emptyStateHeader: String,
    val emptyStateBody: String,
    val snackbarOkButtonTitle: String,
    val favoritesTitle: String
)
