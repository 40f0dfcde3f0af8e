/*
 * Recursively converts a program JSON tree into child nodes. Missing names default to empty
 * strings, and unmatched presentation names default to UNKNOWN.
 */
package app.ui.maps

import welvevia.WelveViaChildNode
import welvevia.WelveViaNodeType
import welvevia.ItemType
import dto.ProgramJson

object ProgramMapper {
    fun toProgram(json: ProgramJson?): WelveViaChildNode? {
        // A null type drops the node, and through mapNotNull it also drops that node's whole
        // subtree.
        if (json == null || json.type == null) return null
        return WelveViaChildNode(
            type = WelveViaNodeType.fromName(json.type),
            name = json.name ?: "",
            localizedName = json.localizedName ?: "",
            children = json.children?.mapNotNull { toProgram(it) } ?: emptyList(),
            presentation = ItemType.all().find { it.name == json.itemTypeName } ?: ItemType.UNKNOWN
        )
    }
}
