package app.editor

/**
 * Texts of the screen that picks the favorite a shortcut holds: its title (the shortcut's name),
 * the save button, the list header and body, and what it shows when there are no favorites.
 */
data class FavoriteSelectionUiModel(
    val title: String,
    val saveText: String,
    val header: String,
    val body: String,
    val emptyTitle: String,
    val emptyBody: String,
)
