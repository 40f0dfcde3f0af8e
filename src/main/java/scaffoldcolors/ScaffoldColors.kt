package scaffoldcolors

import androidx.compose.ui.graphics.Color

/** The colours of a screen scaffold: its [background], its top bar's [surface] and its [accent]. */
data class ScaffoldColors(
    val background: Color,
    val surface: Color,
    val accent: Color,
)
