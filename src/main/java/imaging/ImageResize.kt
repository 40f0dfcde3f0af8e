package imaging

/** How an image is sized when it is drawn: the pixel size it is requested at. */
sealed interface ImageSizing

/** The image requested at [width] x [height] pixels; [crop] fills that box, cutting off what overflows. */
class ImageResize(val width: Int, val crop: Boolean, val height: Int) : ImageSizing

/** The image requested at [width] pixels wide, its height following its aspect ratio. */
class ImageWidthResize(val width: Int) : ImageSizing
