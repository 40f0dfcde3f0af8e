/*
 * Serializable top-level category holding a kind, names, an image and a tree of child nodes.
 */
package welvevia

import kotlinx.serialization.Serializable

@Serializable
data class WelveViaCategory(
    val type: OptionKind,
    val name: String,
    val localizedName: String = "",
    val children: List<WelveViaChildNode>,
    val imageUrl: String,
    val imageToken: String? = null,
)
