package sections

/**
 * A section of the linked services screen: its [title] and [description], two cards (primary and
 * secondary: title, subtitle, action, image, background and icon sizes in dp), and its [items] (the
 * links) under [itemsTitle].
 */
data class SectionData(
    val title: String,
    val description: String,
    val primaryCardTitle: String,
    val primaryCardSubtitle: String,
    val primaryCardAction: String?,
    val primaryCardImage: String?,
    val primaryCardBackground: Int,
    val primaryCardIcon: Int,
    val secondaryCardTitle: String,
    val secondaryCardSubtitle: String,
    val secondaryCardAction: String?,
    val secondaryCardImage: String?,
    val secondaryCardBackground: Int,
    val itemsTitle: String,
    val items: List<String>,
)
