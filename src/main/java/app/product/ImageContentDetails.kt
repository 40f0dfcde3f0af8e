package app.product

/**
 * The image of a product's details screen: the address of the [image] and the text that
 * describes it to accessibility services.
 */
data class ImageContentDetails(
    val image: String,
    val contentDescription: String,
) {
    /** The image with its thumbnail's address, which the details screen does not show. */
    constructor(image: String, thumbnail: String, contentDescription: String) : this(image, contentDescription)
}
