package labels

/**
 * Fixed texts of the favorites list, in the order the favorites view model resolves them:
 * the pick-a-favorite title, the hint shown once when favorites can be rearranged, the empty
 * state's header and body, the confirm button and the list's title.
 */
data class FavoriteListLabels(
    val selectTitle: String,
    val rearrangeHint: String,
    val emptyStateHeader: String,
    val emptyStateBody: String,
    val okButtonTitle: String,
    val title: String
)
