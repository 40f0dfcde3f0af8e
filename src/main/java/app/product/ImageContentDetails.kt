package app.product

/**
 * The image of a product's details screen: the address of the [image] and the text that
 * describes it to accessibility services.
 */
data class ImageContentDetails(
    val image: String,
    val contentDescription: String,
)
