package app.hood.ui

/** A category list's state: whether it is expanded. */
data class CategoryListState(val expanded: Boolean = false)
