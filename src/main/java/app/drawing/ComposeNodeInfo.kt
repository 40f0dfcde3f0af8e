package app.drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import theme.ShadowToken

/**
 * Draws behind a node: kind 3 (the popup menu's) draws [shadow] as a soft band of the shadow's
 * colour below the node, as high as its elevation.
 */
class ComposeNodeInfo(@JvmField val kind: Int, @JvmField val shadow: ShadowToken) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val depth = shadow.elevation.toPx()
            if (depth <= 0f) return
            val steps = 4
            for (i in 1..steps) {
                val offset = depth * i / steps
                drawRoundRect(
                    color = shadow.color.copy(alpha = 0.06f),
                    topLeft = Offset(0f, offset),
                    size = size,
                    cornerRadius = CornerRadius(offset, offset),
                )
            }
        }
    }
}
