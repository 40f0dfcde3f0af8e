package app.options

import welvevia.WelveViaChildNode

/**
 * Puts a chosen option node into the selected program node: the child of the same name is
 * replaced by [option]; where there is none, the option is added as a child.
 */
class ComposerHost {

    fun combine(selected: WelveViaChildNode, option: WelveViaChildNode): WelveViaChildNode {
        val children = if (selected.children.any { it.name == option.name }) {
            selected.children.map { if (it.name == option.name) option else it }
        } else {
            selected.children + option
        }
        return selected.copy(children = children)
    }

    /**
     * The nodes under [root] (root included) that hold [option], nearest first: the path from the
     * root down to the first node equal to [option] (or, failing that, named like it), reversed.
     * Empty where the tree does not hold it.
     */
    fun resolve(root: WelveViaChildNode, option: WelveViaChildNode): List<WelveViaChildNode> {
        val path = pathTo(root) { it == option } ?: pathTo(root) { it.name == option.name } ?: return emptyList()
        return path.dropLast(1).reversed()
    }

    /** The nodes from [node] down to the first one (depth first) that [matches], both ends included. */
    private fun pathTo(node: WelveViaChildNode, matches: (WelveViaChildNode) -> Boolean): List<WelveViaChildNode>? {
        if (matches(node)) return listOf(node)
        for (child in node.children) {
            val rest = pathTo(child, matches)
            if (rest != null) return listOf(node) + rest
        }
        return null
    }
}
