package app.ui.components2

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Pairs a piece of text with the style and colour it is drawn in.
 */
data class TextViewData(val text: String,
                        val textStyle: TextStyle,
                        val textColor: Color)
