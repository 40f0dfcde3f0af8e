package welvevia

import kotlinx.serialization.Serializable

/**
 * Recursive node: children holds further nodes, and presentation falls back to ItemType.UNKNOWN
 * when not given.
 */
@Serializable
data class WelveViaChildNode(
    val type: OptionKind,
    val name: String,
    val localizedName: String = "",
    val localizedTitle: String? = null,
    val localizedDescription: String? = null,
    val localizedBadge: String? = null,
    val children: List<WelveViaChildNode>,
    val presentation: ItemType = ItemType.UNKNOWN
)
