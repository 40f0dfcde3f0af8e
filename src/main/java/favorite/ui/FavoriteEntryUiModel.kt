/*
 * Holds the single message string shown when saving a favorite fails.
 */
package favorite.ui

data class FavoriteEntryUiModel(
    val saveFavoriteFail: String
)
