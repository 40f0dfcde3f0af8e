package app.searchresults

import welvevia.WelveViaChildNode

/** A result of the assisted-cooking search: the node it found. */
data class SearchResult(val node: WelveViaChildNode)
