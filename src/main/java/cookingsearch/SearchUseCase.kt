package cookingsearch

import app.support.Success
import repository.AssistedCookingRepository
import welvevia.WelveViaChildNode

/**
 * Searches an appliance's assisted-cooking program tree for [search]'s query: every node whose
 * localized name (or name) holds the query, ignoring case, grouped by the group it sits in.
 */
class SearchUseCase(private val repository: AssistedCookingRepository = AssistedCookingRepository()) {

    /**
     * The matches of [query] in appliance [applianceId]'s program tree, one [ItemEntry] per group
     * that holds matches (its key is the group's name, its path the names leading to it); matches
     * at the root have no key. A blank query finds nothing.
     */
    suspend fun search(applianceId: String, query: String): List<ItemEntry> {
        val text = query.trim()
        if (text.isEmpty()) return emptyList()
        val root = repository.getWelveViaNode(applianceId, "")
        val start = (root as? Success)?.data ?: return emptyList()
        val entries = ArrayList<ItemEntry>()
        collect(start.children, emptyList(), null, text, entries)
        return entries
    }

    private fun collect(
        nodes: List<WelveViaChildNode>,
        path: List<String>,
        key: String?,
        text: String,
        entries: MutableList<ItemEntry>,
    ) {
        val matches = nodes.filter { it.localizedName.ifEmpty { it.name }.contains(text, ignoreCase = true) }
        if (matches.isNotEmpty()) entries.add(ItemEntry(key, path, matches))
        nodes.filter { it.children.isNotEmpty() }.forEach { group ->
            collect(group.children, path + group.name, group.name, text, entries)
        }
    }
}
