package display

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.painter.Painter

/**
 * Draws an overlay picture on a canvas: [Painter] centred at [xPercent] and [yPercent] of the
 * canvas (0 to 100), turned by [angle] degrees and sized to [scalePercent] of its own size.
 */
open class OverlayRenderer {
    open fun draw(
        scope: DrawScope,
        painter: Painter,
        angle: Float,
        xPercent: Float,
        yPercent: Float,
        scalePercent: Float,
    ) = with(scope) {
        val center = Offset(size.width * xPercent / 100f, size.height * yPercent / 100f)
        val intrinsic = painter.intrinsicSize
        val width = if (intrinsic.isSpecified()) intrinsic.width else size.minDimension
        val height = if (intrinsic.isSpecified()) intrinsic.height else size.minDimension
        rotate(angle, pivot = center) {
            scale(scalePercent / 100f, pivot = center) {
                translate(center.x - width / 2f, center.y - height / 2f) {
                    with(painter) { draw(androidx.compose.ui.geometry.Size(width, height)) }
                }
            }
        }
    }

    private fun androidx.compose.ui.geometry.Size.isSpecified(): Boolean =
        this != androidx.compose.ui.geometry.Size.Unspecified && width > 0f && height > 0f
}
