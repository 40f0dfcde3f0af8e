package searchlist

import sheet.SheetContent

/** One entry of a searchable list: the value it stands for ([id]), the [name] shown and searched, and whether it [isSelected]. */
data class SearchListItem<T>(
    val id: T,
    val name: String,
    val isSelected: Boolean,
)

/** A sheet with a search field ([hint] as its placeholder) over [items]; typing keeps the items whose name holds the text. */
data class SearchableListContent<T>(
    val hint: String,
    val items: List<SearchListItem<T>>,
) : SheetContent {
    /** The items whose name holds [query] (all of them for a blank query), ignoring case. */
    fun filter(query: String): List<SearchListItem<T>> =
        if (query.isBlank()) items else items.filter { it.name.contains(query.trim(), ignoreCase = true) }
}
