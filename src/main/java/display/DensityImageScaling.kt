package display

import app.ui10.ImageScaling

/** Token images scaled to the screen's [density]. */
class DensityImageScaling(override val density: Float) : ImageScaling
