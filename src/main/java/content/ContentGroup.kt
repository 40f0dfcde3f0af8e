package content

/**
 * A rail of recipe content: its [id] (the recipe the rail opens), [title], [subtitle] and
 * [caption], and the [preparations] it shows as thumbnails, in order.
 */
data class ContentGroup(
    val id: String,
    val title: String,
    val subtitle: String? = null,
    val caption: String? = null,
    val preparations: List<ContentPreparation> = emptyList(),
)

/** One thumbnail of a [ContentGroup]: its [id], [name], [image] and the [detail] read out for it. */
data class ContentPreparation(
    val id: String,
    val name: String,
    val image: String,
    val detail: String? = null,
)
