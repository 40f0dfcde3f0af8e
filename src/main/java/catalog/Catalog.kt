package catalog

/** A node of the catalog the picker offers: its id, the group it belongs to and its kind. */
data class CatalogNode(val id: String, val groupId: String, val kind: String)

/** An option of a catalog group. */
data class CatalogOption(val id: String) {
    companion object {
        /** The option taken where a group has none. */
        val DEFAULT = CatalogOption("")
    }
}

/** A group of the catalog: its id, kind, nodes and options. */
data class CatalogGroup(
    val id: String,
    val kind: String,
    val nodes: List<CatalogNode> = emptyList(),
    val options: List<CatalogOption> = emptyList(),
)

/** The catalog: its groups and all their nodes. */
data class CatalogTree(val groups: List<CatalogGroup>) {
    val nodes: List<CatalogNode>
        get() = groups.flatMap { it.nodes }

    /** The group (with its index) of kind [kind] that holds the node [id] of group [groupId]; null when none does. */
    fun locate(groupId: String, id: String, kind: String, children: List<CatalogNode>): Pair<Int, CatalogGroup>? {
        val index = groups.indexOfFirst { group ->
            group.kind == kind && (group.id == groupId || group.nodes.any { it.id == id } || children.any { it.groupId == group.id })
        }
        return if (index < 0) null else Pair(index, groups[index])
    }

    /** The options of [group]. */
    fun optionsFor(group: CatalogGroup): List<CatalogOption> = group.options

    /** The position of node [id] in [group]'s nodes (after the option [option]); -1 when it is not there. */
    fun positionOf(group: CatalogGroup, option: CatalogOption, id: String): Int =
        group.nodes.indexOfFirst { it.id == id }
}
