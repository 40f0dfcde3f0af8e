/*
 * Draws one map object. S3_2.c is called with its position, scale, shape and the theme stroke
 * width, and then the tinted icon is drawn centred on the same position. The icon's transform is
 * saved and restored around it, and the draw size is put back even if drawing fails.
 */
package app.zone

import Jt.MapObject
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import theme.AppTheme
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.Dp
import dimens.AppDimens
import app.ui11.S3_2

class ZoneMarker(
    val scale: Float,
    val marker: MapObject,
    val shape: Int,
    val icon: Painter,
    val iconColor: Long,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val icon = this.icon
        val iconColor = this.iconColor
        val drawScope = obj as DrawScope
        val markerSize =
            (with(drawScope) { Dp((AppTheme.current.dimens as AppDimens).iconSize()).toPx() } * 10f)
        val halfSize = markerSize / 2
        val scale = this.scale
        // The icon is laid out at ten times iconSize and scaled by 1/(10 × scale) about its
        // centre, so at scale 2 it is drawn at half of iconSize in canvas units.
        val iconScale = 1 / 10f / scale
        val strokeWidth = (AppTheme.current.dimens as AppDimens).strokeWidth()
        val position = marker.position

        // Called before the icon, so the icon is drawn on top.
        S3_2.c(
            drawScope,
            position.x,
            position.y,
            scale,
            shape,
            strokeWidth,
        )
        // Draw the icon centred on the marker, shrunk relative to the map scale
        val drawContext = drawScope.drawContext
        val previousSize = drawContext.size
        drawContext.canvas.save()
        try {
            val transform = drawContext.transform
            // Offsetting by half the size puts the box's centre, which is also the scale pivot, on
            // the marker position.
            transform.translate(
                position.x - halfSize,
                position.y - halfSize,
            )
            transform.scale(iconScale, iconScale, Offset(halfSize, halfSize))
            with(icon) {
                drawScope.draw(
                    Size(markerSize, markerSize),
                    colorFilter = ColorFilter.tint(Color(iconColor.toULong()), BlendMode.SrcIn),
                )
            }
        } finally {
            drawContext.canvas.restore()
            drawContext.size = previousSize
        }
        return Unit
    }

}
