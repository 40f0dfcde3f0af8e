package app.image

/** Sizes an image to [width] dp, its height following its aspect ratio. */
class ResizeTransformation(val width: Int)
