package search

/** A search result list: whether it shows its header. */
data class SearchListModel(val showHeader: Boolean = false)
