package app.hood.ui

/**
 * How a selectable list is shown: whether a leading item stands before the rows (so row indexes
 * shift by one, see [SelectAndScrollCoroutine] and [LazyRowContent]), and whether the list is
 * loading its rows or refreshing them.
 */
data class ListState(
    val hasLeadingItem: Boolean = false,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
)
