/*
 * Draws the content, then a gray rounded 4dp thumb along the right edge. Because drawWithContent
 * sits before verticalScroll in the chain, its size is the viewport, not the scrolled content.
 */
package app.widgets

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Scrolls the content vertically with [state] and draws a thin scrollbar thumb at its end while
 * the content is longer than the viewport.
 */
fun Modifier.verticalScrollbar(state: ScrollState): Modifier =
    drawWithContent {
        drawContent()
        val maxScroll = state.maxValue
        // maxValue is 0 when the content fits and Int.MAX_VALUE while not yet measured; neither
        // case draws a thumb.
        if (maxScroll > 0 && maxScroll != Int.MAX_VALUE) {
            val viewport = size.height
            val contentHeight = viewport + maxScroll
            // Viewport 1000px with maxScroll 3000 gives content 4000 and a 250px thumb, never
            // under 24dp.
            val thumbHeight = (viewport * viewport / contentHeight).coerceAtLeast(24.dp.toPx())
            // With the 250px thumb, the top moves from 0 to 750 as value goes from 0 to 3000.
            val thumbTop = (viewport - thumbHeight) * state.value / maxScroll
            val width = 4.dp.toPx()
            drawRoundRect(
                color = Color.Gray.copy(alpha = 0.6f),
                topLeft = Offset(size.width - width, thumbTop),
                size = Size(width, thumbHeight),
                cornerRadius = CornerRadius(width / 2, width / 2),
            )
        }
    }.verticalScroll(state)
