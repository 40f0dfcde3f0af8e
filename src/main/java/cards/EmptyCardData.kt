package cards

/**
 * A card with a [title], [subtitle], an icon ([icon], a drawable id; null: none), an action text
 * ([action], shown when [showAction]), its background ([background], a drawable id), corner radius
 * in pixels ([cornerRadius]), an image name ([image]), what a tap does ([onClick]) and an optional
 * [trailing] part.
 */
data class EmptyCardData(
    val title: String,
    val subtitle: String,
    val icon: Int?,
    val action: String?,
    val showAction: Boolean,
    val background: Int,
    val cornerRadius: Int,
    val image: String?,
    val onClick: () -> Unit,
    val trailing: Any?,
)
