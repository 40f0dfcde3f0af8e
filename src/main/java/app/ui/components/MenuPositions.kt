package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/** [position] rounded to whole pixels. */
fun roundPosition(position: Offset): IntOffset = IntOffset(position.x.roundToInt(), position.y.roundToInt())
