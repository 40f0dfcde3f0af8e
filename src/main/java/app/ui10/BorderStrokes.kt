package app.ui10

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

/** A border of [stroke]'s width in [color] (the theme's border tokens are strokes). */
fun Modifier.border(stroke: BorderStroke, color: Color, shape: Shape): Modifier =
    border(stroke.width, color, shape)
