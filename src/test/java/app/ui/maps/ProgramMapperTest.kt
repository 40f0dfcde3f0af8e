/*
 * Tests how ProgramMapper.toProgram turns a nullable ProgramJson tree into WelveViaChildNode
 * nodes, recursing through children. A null child is skipped. A node whose type is null is dropped
 * together with its whole subtree. A missing name or localized name comes out as an empty string.
 */
package app.ui.maps

import dto.ProgramJson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import welvevia.ItemType
import welvevia.OptionKind
import welvevia.WelveViaChildNode

/** A program tree from the program data, turned into the assisted-cooking menu's nodes. */
class ProgramMapperTest {

    @Test
    fun aTreeIsMappedNodeByNodeDroppingNodesWithoutAType() {
        // Input children: a typed SELECT with one typed and one untyped child, a null entry, an
        // untyped node whose typed child should vanish with it, and a node whose type and item
        // type names are not exact matches.
        val json = ProgramJson(
            type = "GROUP",
            name = "root",
            localizedName = "Programs",
            children = listOf(
                ProgramJson(type = "SELECT", name = "steam", itemTypeName = "SELECT_MENU",
                    children = listOf(ProgramJson(type = "OPTION", name = "on"), ProgramJson(name = "untyped"))),
                null,
                ProgramJson(name = "noType", children = listOf(ProgramJson(type = "INFO", name = "lost"))),
                ProgramJson(type = "Navigation", itemTypeName = "LIST"),
            ),
        )

        // Expected output: only two of the four root children survive. "untyped", the null entry
        // and the whole "noType" branch are gone, and absent names read as "".
        val expected = WelveViaChildNode(
            type = OptionKind.GROUP, name = "root", localizedName = "Programs",
            children = listOf(
                WelveViaChildNode(OptionKind.SELECT, "steam", "",
                    children = listOf(WelveViaChildNode(OptionKind.OPTION, "on", "", children = emptyList())),
                    presentation = ItemType.SELECT_MENU),
                // The node type and item type match by exact name; anything else is UNKNOWN.
                WelveViaChildNode(OptionKind.UNKNOWN, "", "", children = emptyList(), presentation = ItemType.UNKNOWN),
            ),
        )
        assertEquals(expected, ProgramMapper.toProgram(json))
    }

    @Test
    fun noNodeOrAnUntypedRootGivesNothing() {
        assertNull(ProgramMapper.toProgram(null))
        // The root's own type decides: a typed child cannot save an untyped root.
        assertNull(ProgramMapper.toProgram(ProgramJson(name = "root", children = listOf(ProgramJson(type = "GROUP")))))
    }
}
