package app.ui.layout

import androidx.compose.ui.graphics.Color

/**
 * The colours a screen layout is drawn in: its [background], the [content] colour on it, and the
 * theme's screen layout [style] they come with.
 */
data class ScreenLayoutColors(
    val background: Color,
    val content: Color,
    val style: Any?,
)
