package app.components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Draws, over the content, a thin bar at the end edge that shows where [state] has scrolled the
 * content to and how much of it is in view; nothing while the content fits (maxValue 0).
 */
fun Modifier.scrollIndicator(state: ScrollState): Modifier = drawWithContent {
    drawContent()
    val max = state.maxValue
    if (max > 0 && max != Int.MAX_VALUE) {
        val viewport = size.height
        val total = viewport + max
        val barHeight = (viewport * viewport / total).coerceAtLeast(16.dp.toPx())
        val barTop = (viewport - barHeight) * state.value / max
        val width = 3.dp.toPx()
        drawRect(
            color = Color.Gray.copy(alpha = 0.5f),
            topLeft = Offset(size.width - width, barTop),
            size = Size(width, barHeight),
        )
    }
}
