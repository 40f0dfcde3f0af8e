package app.di.lambdas

/** The spoken label of a list item: its [title], or [contentLabel] where one is set. */
data class ListItemLabel(val title: String, val contentLabel: String? = null)
