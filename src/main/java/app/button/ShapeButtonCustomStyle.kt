/*
 * Holds a custom button's foreground and background colors, with an optional border that defaults
 * to null.
 */
package app.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.graphics.Color as Color2

data class ShapeButtonCustomStyle(
    val foregroundColor: Color2,
    val backgroundColor: Color2,
    val border: BorderStroke? = null
)
