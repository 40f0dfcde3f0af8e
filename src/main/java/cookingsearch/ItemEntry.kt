package cookingsearch

import welvevia.WelveViaChildNode

/**
 * One entry of a cooking-program search result: the matching nodes ([children]) and the path of
 * group names that leads to them in the program tree. [key] names the group the entry belongs to;
 * null or empty when the match could not be put under a group (the search screen then lists its
 * first node among the other items).
 */
data class ItemEntry(
    val key: String?,
    val path: List<String>,
    val children: List<WelveViaChildNode>,
)
