package inspiration

/** How the search shows its results: whether inspiration is shown with them. */
data class SearchSettings(val showInspiration: Boolean)
