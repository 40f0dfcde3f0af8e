package app.image

/**
 * The size in pixels at which an image is asked for: [size] wide and [height] high (square
 * unless told otherwise); [keepAspectRatio] asks to fit the image into that box rather than fill
 * it.
 */
data class ImageSize(
    val size: Int,
    val keepAspectRatio: Boolean = false,
    val height: Int = size
) {
    val width: Int get() = size
}
