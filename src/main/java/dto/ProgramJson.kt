package dto

/**
 * One node of a program tree as the program data gives it: its node type and item type by name
 * (either may be missing), its names and its child nodes. app.ui.maps.ProgramMapper turns it into a
 * welvevia.WelveViaChildNode.
 */
data class ProgramJson(
    val type: String? = null,
    val name: String? = null,
    val localizedName: String? = null,
    val children: List<ProgramJson?>? = null,
    val itemTypeName: String? = null,
)
