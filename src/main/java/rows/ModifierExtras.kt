package rows

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import insets.Edge

/** Modifiers that compiled screens add. */
object ModifierExtras {
    /** [modifier] padded by the system bars' insets on the given [edges]. */
    @JvmStatic
    fun edgeInsets(modifier: Modifier, edges: List<Edge>): Modifier {
        val sides = edges.map {
            when (it) {
                Edge.START -> WindowInsetsSides.Start
                Edge.END -> WindowInsetsSides.End
                Edge.TOP -> WindowInsetsSides.Top
                Edge.BOTTOM -> WindowInsetsSides.Bottom
            }
        }
        if (sides.isEmpty()) return modifier
        return modifier.composed { windowInsetsPadding(WindowInsets.safeDrawing.only(sides.reduce { a, b -> a + b })) }
    }

    /** [modifier] with a [color] outline, its corners rounded by [cornerRadius]: a picked card's highlight. */
    @JvmStatic
    fun highlight(modifier: Modifier, color: Color, cornerRadius: Dp): Modifier =
        modifier.border(2.dp, color, RoundedCornerShape(cornerRadius))
}
