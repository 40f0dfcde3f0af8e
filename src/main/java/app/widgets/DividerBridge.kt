@file:JvmName("DividerBridge")

package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.divider.DividerOrientation
import app.divider.DividerSize
import app.divider.DividerThickness
import components.AppDivider

/**
 * The design system's divider ([AppDivider]) with plain parameters, so that the Java [Dividers]
 * can call its compiled form: [weight] is a [DividerThickness] or a [DividerSize] (anything else
 * draws the thin line), [color] is a packed [Color] value, used only when [colorSet] (otherwise
 * the theme's divider colour).
 */
@Composable
fun dividerLine(
    modifier: Modifier,
    orientation: DividerOrientation,
    weight: Any?,
    color: Long,
    colorSet: Boolean,
) {
    val lineColor = if (colorSet) Color(color.toULong()) else Color.Unspecified
    when (weight) {
        is DividerSize -> AppDivider(modifier, orientation, weight, lineColor)
        is DividerThickness -> AppDivider(modifier, orientation, weight, lineColor)
        else -> AppDivider(modifier, orientation, DividerThickness.Thin, lineColor)
    }
}
