package imaging

import app.imaging.PixelSize

/** Loads a remote image scaled to [sizePx] pixels. */
class ResizeTransformation(val sizePx: Int) {
    /** The size the image is requested at. */
    fun toPixelSize(): PixelSize = PixelSize(sizePx)
}
