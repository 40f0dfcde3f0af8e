package app.progress

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp

/**
 * The size a [ProgressWithLabel] ring is drawn at: its width in portrait and in landscape, and the
 * text style of the label in its centre.
 */
data class ComponentSize(
    val portraitSize: Dp,
    val landscapeSize: Dp,
    val textStyle: TextStyle,
)
