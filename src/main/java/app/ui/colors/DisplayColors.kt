package app.ui.colors

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * The colours of a display screen's header: its [background], the [content] colour drawn on it
 * and the style of its title.
 */
data class DisplayColors(
    val background: Color,
    val content: Color,
    val titleStyle: TextStyle,
)
