package G8

/** The image formats the image CDN can deliver; [value] is the `fm` query value. */
enum class ImageFormat2 {
    WEBP,
    PNG,
    JPG;

    fun value(): String = name.lowercase()
}
