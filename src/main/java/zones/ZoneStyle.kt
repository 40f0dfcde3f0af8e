package zones

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * How the robot map's cleaning areas are outlined: dashed strokes ([dashOn] drawn, [dashOff] gap)
 * of [strokeWidth], in [cleanColor] for an area that is cleaned and [dirtyColor] for one avoided.
 */
data class ZoneStyle(
    val strokeWidth: Dp,
    val dashOn: Dp,
    val dashOff: Dp,
    val cleanColor: Color,
    val dirtyColor: Color,
)
