package app.ui.components2

import androidx.compose.ui.graphics.Color

/** A progress ring: [percent] done (0 to 100), drawn in [color]. */
data class ProgressViewData(val percent: Float, val color: Color)
