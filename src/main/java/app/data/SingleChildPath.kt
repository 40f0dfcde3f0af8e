package app.data

import welvevia.WelveViaChildNode
import welvevia.OptionKind

/**
 * Navigation helper that collects lone SELECT children along a chain of nodes.
 */
object SingleChildPath {
    @JvmStatic
    fun collectSingleChildPath(node: WelveViaChildNode): ArrayList<WelveViaChildNode> {
        val nodes = ArrayList<WelveViaChildNode>()
        val children = node.children
        // The chain continues only while a node has exactly one child and that child is SELECT; an
        // empty list stops it.
        if (children.isNotEmpty() && children.size == 1 && children.all { it.type == OptionKind.SELECT }) {
            // Returns an empty list when the helper yields null.
            children.firstOrNull()?.let { firstMatch ->
                nodes += firstMatch
                // Recursion continues from the matched child, so its own lone SELECT child is
                // added next.
                nodes += collectSingleChildPath(firstMatch)
            }
        }
        return nodes
    }
}
