package theme

import androidx.compose.ui.graphics.Color

/**
 * A linear gradient: its colour stops (position 0..1, colour) and where it starts and ends, each a
 * packed Offset of fractions of the area it fills.
 */
class GradientSpec(
    val colorStops: Array<Pair<Float, Color>>,
    val start: Long,
    val end: Long,
)
