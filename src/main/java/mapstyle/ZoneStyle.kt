package mapstyle

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/**
 * How the zones of the robot map are drawn: their outline [strokeWidth], the radius of their
 * resize [handleRadius] and of its touch area [handleTouchRadius], their [fill] and [stroke] colours.
 */
data class ZoneStyle(
    val strokeWidth: Dp,
    val handleRadius: Dp,
    val handleTouchRadius: Dp,
    val fill: Color,
    val stroke: Color,
)
