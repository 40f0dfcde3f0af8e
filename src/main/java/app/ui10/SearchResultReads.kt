package app.ui10

import app.welvevia.search.WelveViaSearchViewState
import cookingsearch.ItemEntry
import welvevia.WelveViaChildNode

/** The group name of a search result entry (null or empty when it has none). */
val ItemEntry.title: String?
    get() = key

/** The program nodes of a search result entry. */
val ItemEntry.items: List<WelveViaChildNode>
    get() = children

/** The results that belong to no group (each entry's first node), listed under the "other" header. */
val WelveViaSearchViewState.otherGroupItems: List<WelveViaChildNode>
    get() = searchItems
