package G8

/** An image on the image CDN: the path segments of its URL and the image's own width and height in pixels (from its file name). */
data class CdnParams(
    val pathSegments: List<String>,
    val width: Int,
    val height: Int,
)
