package app.imaging

/**
 * The size, in pixels, an image is wanted at on screen ([px] along its longer side): a remote
 * image is decoded down to about that size instead of its full resolution.
 */
data class PixelSize(val px: Int)
