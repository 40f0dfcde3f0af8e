/*
 * Draws the design system's divider lines. Both public overloads turn their weight into a Dp
 * width, from a DividerThickness or a DividerSize. They pass that width, the orientation and the
 * colour to one private drawer. The drawer resolves the colour and picks the Material horizontal
 * or vertical divider.
 */
package components

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.unit.Dp
import androidx.compose.material3.DividerDefaults
import app.divider.DividerOrientation
import app.divider.DividerSize
import app.divider.DividerThickness

/** A divider line of the design system; an unspecified [color] takes the theme's divider colour. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    thickness: DividerThickness = DividerThickness.Thin,
    color: Color = Color.Unspecified,
) {
    DividerLine(modifier, orientation, thickness.width, color)
}

/** A divider whose weight is given as a [DividerSize]. */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    size: DividerSize,
    color: Color = Color.Unspecified,
) {
    DividerLine(modifier, orientation, size.width, color)
}

@Composable
private fun DividerLine(modifier: Modifier, orientation: DividerOrientation, width: Dp, color: Color) {
    // Color.Unspecified marks that no colour was given; any specified colour, even a transparent
    // one, is drawn as given.
    val lineColor = color.takeOrElse { DividerDefaults.color }
    when (orientation) {
        // The width becomes the line's thickness: its height when horizontal, its width when
        // vertical.
        DividerOrientation.Horizontal -> HorizontalDivider(modifier, thickness = width, color = lineColor)
        DividerOrientation.Vertical -> VerticalDivider(modifier, thickness = width, color = lineColor)
    }
}
