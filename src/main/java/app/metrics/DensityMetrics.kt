package app.metrics

import app.ui10.ScreenMetrics

/** The screen measures given by the display's [density]. */
data class DensityMetrics(override val density: Float) : ScreenMetrics
