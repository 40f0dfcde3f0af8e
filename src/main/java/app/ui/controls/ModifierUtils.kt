package app.ui.controls

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

/** Modifier helpers of the form controls. */
object ModifierUtils {
    /** [modifier] with an outline of [width] in [color] around [shape]. */
    fun outlined(modifier: Modifier, width: Dp, color: Color, shape: Shape): Modifier =
        modifier.border(width, color, shape)
}
