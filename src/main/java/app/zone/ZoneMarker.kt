package app.zone

import Jt.MapObject
import S0.m_2
import S0.n_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import W0.b_2
import Wu.AppTheme
import Zm.s_2
import app.provisioning.ui.a_2
import fv.AppDimens
import app.ui11.S3_2

/**
 * Draws one map marker: the shape outline at the marker position, then its icon tinted with
 * iconColor.
 */
class ZoneMarker(
    val scale: Float,
    val marker: MapObject,
    val shape: Int,
    val icon: b_2,
    val iconColor: Long,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val icon = this.icon
        val iconColor = this.iconColor
        val drawScope = obj as DrawScope
        val markerSize =
            (drawScope.i0((AppTheme.current.dimens as AppDimens).iconSize()) * 10f)
        val halfSize = markerSize / 2
        val scale = this.scale
        // The icon is laid out at ten times its size and scaled back by 1/10, also divided by the
        // map scale so it keeps a constant on-screen size. Example: scale 2 gives 0.05.
        val iconScale = 1 / 10f / scale
        val strokeWidth = (AppTheme.current.dimens as AppDimens).strokeWidth()
        val position = marker.position

        S3_2.c(
            drawScope,
            position.x,
            position.y,
            scale,
            shape,
            strokeWidth,
        )
        // Draw the icon centred on the marker, shrunk relative to the map scale
        val drawContext = drawScope.j0()
        // Saved so the finally block can restore the draw state even if icon drawing throws.
        val previousSize = drawContext.J()
        drawContext.w().i()
        try {
            val transform = drawContext.d as n5.c_2
            transform.Y(
                -halfSize,
                -halfSize,
            )
            transform.X(iconScale, iconScale, s_2.c(halfSize, halfSize))
            b_2.d(
                icon,
                drawScope,
                a_2.g(markerSize, markerSize),
                m_2(iconColor, 5, n_2.a.a(iconColor, 5)),
                2,
            )
        } finally {
            // Restores the transform pushed above; the translate and scale must not leak into
            // later drawing.
            atd.aa.a_2.w(drawContext, previousSize)
        }
        return Unit
    }

}
