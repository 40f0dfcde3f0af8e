package viewdata

/** A feed card of an appliance: its title, body, steps, webshop link and buttons. */
data class FeedCard(
    val feedElementType: ApplianceCommand? = null,
    val feedTitle: String,
    val bodyText: String,
    val steps: List<FeedStep> = emptyList(),
    val webshopLink: WebshopLink? = null,
    val webshopButtonName: String? = null,
    val feedStyle: DefaultFeedStyle? = null,
    val filterButtons: List<FilterButton> = emptyList(),
)
