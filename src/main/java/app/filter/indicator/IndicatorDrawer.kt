package app.filter.indicator

import app.setup.ProgressState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the progress indicator on a [DrawScope].
 *
 * It fills the bounds of the drawing area with [trackColor], then draws a
 * [fillColor] bar that is full, half or empty in width depending on whether
 * the progress is above, at or below [threshold].
 */
class IndicatorDrawer(
    private val state: ProgressState,
    private val threshold: Int,
    private val trackColor: Color,
    private val radius: Float,
    private val fillColor: Color,
    ) : (DrawScope) -> Unit {
    /**
     * The bar is never partial: any progress above the threshold draws full width, exactly equal
     * draws half, anything below leaves only the track visible.
     */
    override fun invoke(canvas: DrawScope) {
        val progress = state.progress
        val threshold = threshold
        // With size 200 wide and progress equal to threshold, the fill is 100 wide; an empty
        // fraction still issues a zero-width draw.
        val fraction = if (progress > threshold) 1.0f else if (progress == threshold) 0.5f else 0.0f
        with(canvas) {
            drawRoundRect(
                color = trackColor, // Background: Track Color
                topLeft = Offset.Zero,
                size = size,
                cornerRadius = CornerRadius(radius, radius)
            )
            // Drawn after the track so the fill paints over it; swapping the two calls would hide
            // the bar.
            drawRoundRect(
                color = fillColor, // Foreground: Progress Color
                topLeft = Offset.Zero,
                size = Size(size.width * fraction, size.height), // Width adjusted by fraction
                cornerRadius = CornerRadius(radius, radius)
            )
        }
    }

}
