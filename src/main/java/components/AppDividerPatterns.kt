/*
 * Lets a divider be drawn from a DividerPattern by forwarding its size to the DividerSize overload
 * of AppDivider.
 */
package components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.divider.DividerOrientation
import dividers.DividerPattern

/** [AppDivider] drawn in the thickness of [pattern]. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    pattern: DividerPattern,
    color: Color = Color.Unspecified,
) {
    // Only the pattern's size reaches the line; orientation and colour pass through unchanged.
    AppDivider(modifier = modifier, orientation = orientation, size = pattern.size, color = color)
}
