package app.imaging

/** What stands in an image's place until it is loaded: the surface colour at [alpha]. */
class ImagePlaceholder(val alpha: Float)
