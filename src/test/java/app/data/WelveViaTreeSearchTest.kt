/*
 * Checks the two searches over a WelveViaChildNode tree. NodeFinder finds a node by kind and name,
 * and SingleChildPath collects the chain of lone SELECT children below the root. The trees are
 * built with a small helper that takes the children as varargs.
 */
package app.data

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import welvevia.OptionKind
import welvevia.WelveViaChildNode

/** Searches in a program-option tree: a node by kind and name, and the chain of lone SELECT children. */
class WelveViaTreeSearchTest {

    /**
     * Builds a node with its children in the given order, which is the order the searches visit
     * them.
     */
    private fun node(type: OptionKind, name: String, vararg children: WelveViaChildNode) =
        WelveViaChildNode(type = type, name = name, children = children.toList())

    @Test
    fun findNodeSearchesDepthFirstAndTheHigherMatchWins() {
        val deep = node(OptionKind.OPTION, "temp")
        val high = node(OptionKind.OPTION, "temp", deep)
        val other = node(OptionKind.SELECT, "temp")
        val root = node(OptionKind.GROUP, "root", node(OptionKind.GROUP, "a", other), node(OptionKind.GROUP, "b", high))

        // The searches compare kind as well as name, so the OPTION "temp" and the SELECT "temp"
        // are told apart. The higher OPTION is returned rather than its child, since it is reached
        // first.
        assertSame(high, NodeFinder.findNode(root, OptionKind.OPTION, "temp"))
        assertSame(other, NodeFinder.findNode(root, OptionKind.SELECT, "temp"))
        // The root itself is checked, and a kind absent from the tree gives null.
        assertSame(root, NodeFinder.findNode(root, OptionKind.GROUP, "root"))
        assertNull(NodeFinder.findNode(root, OptionKind.INFO, "temp"))
    }

    @Test
    fun theSingleChildPathStopsAtABranchOrAChildThatIsNoSelect() {
        val lone = node(OptionKind.SELECT, "lone")
        // The root is never part of the path; its one SELECT child is added.
        assertEquals(listOf(lone), SingleChildPath.collectSingleChildPath(node(OptionKind.GROUP, "root", lone)))

        val branching = node(OptionKind.SELECT, "s", node(OptionKind.SELECT, "x", node(OptionKind.SELECT, "y"), node(OptionKind.SELECT, "z")))
        // Branching is its parent's only child, and so is x, so both are added; x has two
        // children, so the walk stops there.
        assertEquals(listOf(branching, branching.children.single()), SingleChildPath.collectSingleChildPath(node(OptionKind.GROUP, "root", branching)))

        // The walk stops with an empty list when the child is not a SELECT, when the root has two
        // children, or when it has none.
        assertEquals(emptyList<WelveViaChildNode>(), SingleChildPath.collectSingleChildPath(node(OptionKind.GROUP, "root", node(OptionKind.OPTION, "o"))))
        assertEquals(emptyList<WelveViaChildNode>(), SingleChildPath.collectSingleChildPath(node(OptionKind.GROUP, "root", lone, node(OptionKind.SELECT, "two"))))
        assertEquals(emptyList<WelveViaChildNode>(), SingleChildPath.collectSingleChildPath(node(OptionKind.GROUP, "root")))
    }
}
