package extensions

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import edges.Side
import theme.AppTheme

/** Modifier steps under the names the compiled screens call (app.dispatch4.ApplianceSectionComposable). */
object ModifierExtensions {
    /** [modifier] with the screen's edge padding on each of [sides] (horizontal sides) and none elsewhere. */
    @JvmStatic
    fun edgePadding(modifier: Modifier, sides: List<Side>): Modifier {
        val edge = AppTheme.spacing.screenHorizontal
        return modifier.padding(
            start = if (Side.START in sides) edge else 0.dp,
            end = if (Side.END in sides) edge else 0.dp,
            top = if (Side.TOP in sides) edge else 0.dp,
            bottom = if (Side.BOTTOM in sides) edge else 0.dp,
        )
    }
}
