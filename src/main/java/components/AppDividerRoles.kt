package components

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.divider.DividerOrientation
import app.divider.DividerThickness
import app.progress.MaterialTheme as ColorRole

/** A divider drawn in the theme's colour for [color] (the content colour on the surface or on the background). */
@Composable
fun AppDivider(
    modifier: Modifier = Modifier,
    orientation: DividerOrientation = DividerOrientation.Horizontal,
    thickness: DividerThickness = DividerThickness.Thin,
    color: ColorRole,
) {
    val lineColor = when (color) {
        ColorRole.OnSurface -> MaterialTheme.colorScheme.onSurface
        ColorRole.OnBackground -> MaterialTheme.colorScheme.onBackground
    }
    AppDivider(modifier = modifier, orientation = orientation, thickness = thickness, color = lineColor)
}
