package theme

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp

/**
 * Border strokes: thin 1 dp lines in the outline colour for cards, outlined buttons and fields;
 * a 2 dp line in the accent colour around a focused control.
 */
class ThemeBorders(colors: ThemeColors) {
    val thin: BorderStroke = BorderStroke(1.dp, colors.outline)
    val regular: BorderStroke = thin
    val card: BorderStroke = thin
    private val focusedStroke: BorderStroke = BorderStroke(2.dp, colors.primary)

    fun thin(): BorderStroke = thin
    fun card(): BorderStroke = card
    fun outlined(): BorderStroke = thin
    fun focused(): BorderStroke = focusedStroke
}
