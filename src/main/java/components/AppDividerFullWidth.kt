/*
 * Adds a fill option to the divider: a span modifier is chosen from fullWidth and the orientation,
 * chained after the caller's modifier, and drawn through the thickness-based AppDivider.
 */
package components

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.divider.DividerOrientation
import app.divider.DividerThickness

/** [AppDivider] that, with [fullWidth], spans the whole width (or height, when vertical) of its parent. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    thickness: DividerThickness = DividerThickness.Thin,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    fullWidth: Boolean,
    color: Color = Color.Unspecified,
) {
    // Without fullWidth nothing is added; a horizontal line fills the parent's width, a vertical
    // one its height.
    val span = when {
        !fullWidth -> Modifier
        orientation == DividerOrientation.Horizontal -> Modifier.fillMaxWidth()
        else -> Modifier.fillMaxHeight()
    }
    AppDivider(modifier = modifier.then(span), orientation = orientation, thickness = thickness, color = color)
}
