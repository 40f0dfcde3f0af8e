package app.data

import welvevia.WelveViaChildNode
import welvevia.OptionKind

/** Object responsible for finding the WelveViaChildNode by type and name within a node. */
object NodeFinder {
    /**
     * Recursively finds a node matching the given type and name in the tree.
     *
     * @param nodeToSearchIn The root node to start searching from
     * @param typeToLookUp The OptionKind type to find
     * @param nameToLookUp The name to find
     */
    @JvmStatic
    fun findNode(
        nodeToSearchIn: WelveViaChildNode,
        typeToLookUp: OptionKind,
        nameToLookUp: String,
    ): WelveViaChildNode? {
        // Base case: check if current node matches
        if (nodeToSearchIn.type == typeToLookUp &&
            nodeToSearchIn.name == nameToLookUp
        ) {
            // A match is returned before its children are checked, so a higher node wins over a
            // deeper node with the same type and name.
            return nodeToSearchIn
        }

        // Recursive case: search children
        return nodeToSearchIn.children.firstNotNullOfOrNull { child ->
            findNode(child, typeToLookUp, nameToLookUp)
        }
    }
}
