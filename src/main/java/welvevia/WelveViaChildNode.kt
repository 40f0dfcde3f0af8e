/*
 * Serializable tree node that nests further nodes of its own type through children. When the input
 * lacks them, the optional localized texts become null, localizedName becomes empty and
 * presentation becomes ItemType.UNKNOWN.
 */
package welvevia

import kotlinx.serialization.Serializable

@Serializable
data class WelveViaChildNode(
    val type: OptionKind,
    @JvmField val name: String,
    @JvmField val localizedName: String = "",
    @JvmField val localizedTitle: String? = null,
    @JvmField val localizedDescription: String? = null,
    @JvmField val localizedBadge: String? = null,
    val children: List<WelveViaChildNode>,
    val presentation: ItemType = ItemType.UNKNOWN
) {
    /** The node under the names the program menus give: [itemType] is its [presentation]. */
    constructor(
        type: OptionKind,
        name: String,
        localizedName: String,
        children: List<WelveViaChildNode>,
        itemType: ItemType,
    ) : this(type, name, localizedName, children = children, presentation = itemType)
}
