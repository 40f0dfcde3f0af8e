package imaging

/** The image to show where a remote image cannot be shown, asked for at [size] pixels. */
data class ImageRequest(val size: Int)
