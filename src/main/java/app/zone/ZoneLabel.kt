/*
 * Draws a room's name label on the map canvas: a rounded pill with a shadow centred on the room's
 * projected centre, the name text and, when highlighted, a tinted icon near the pill's left edge.
 * The canvas is saved, rotated and scaled first and restored at the end, so the caller's canvas
 * state is unchanged afterwards. Sizes come from the theme's dimensions in dp and are converted to
 * pixels through the draw scope.
 */
package app.zone

import Jt.Room
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import theme.AppTheme
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import appliance.config.PointTransformer
import dimens.AppDimens
import tokens.AppThemeValues
class ZoneLabel(
    val scale: Float,
    val rotation: Float,
    val mapper: PointTransformer,
    val zone: Room,
    val highlighted: Boolean,
    val context: Context,
    val textColor: Long,
    val backgroundColor: Long,
    val icon: Painter?,
    val typeface: Typeface,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val drawScope = obj as DrawScope
        drawScope.drawContext.canvas.save()

        val noiseTransform = 1
        val one = 1f
        val counterScale = one / scale
        // The canvas is rotated by -rotation and scaled by 1/scale, the reverse of the map's
        // rotation and scale. The label position is then computed with the forward scale and
        // rotation.
        drawScope.drawContext.canvas.rotate(
            -rotation,
        )

        val oneTransform = drawScope.drawContext.canvas
        if (counterScale != 1f || counterScale != 1f) {
            oneTransform.translate(0f, 0f)
            oneTransform.scale(counterScale, counterScale)
            oneTransform.translate(-0f, -0f)
        }

        val origin = mapper.transform(zone.center, scale, rotation)
        val paint = Paint()
        paint.typeface = typeface
        paint.textSize = with(drawScope) {
            (AppTheme.current.typography as AppThemeValues).labelStyle().fontSize.toPx()
        }
        paint.textAlign = Paint.Align.CENTER

        val name = zone.name
        // Highlighted labels reserve space for two icon widths instead of one. With iconSize 16
        // and spacing 8, the horizontal padding is 48dp when highlighted and 32dp otherwise.
        val iconFactor = if (highlighted) 2 else noiseTransform
        val padding = (AppTheme.current.dimens as AppDimens).spacing()
        val two = 2f
        val horizontalPadding = with(drawScope) { Dp(
            (AppTheme.current.dimens as AppDimens).iconSize() * iconFactor + padding * two,
        ).toPx() }
        val labelWidth = paint.measureText(name) + horizontalPadding
        val fm = paint.fontMetricsInt
        // Font metrics are in pixels, so dividing by density gives dp before two spacings are
        // added. With bottom minus top of 40px, density 2 and spacing 8, the label is 36dp tall.
        val textHeight = (fm.bottom - fm.top) / context.resources.displayMetrics.density
        val labelHeight =
            with(drawScope) { Dp(
                (AppTheme.current.dimens as AppDimens).spacing() * two + textHeight,
            ).toPx() }

        val halfWidth = labelWidth / 2.0f
        val centerX = origin.x
        // A corner radius of half the height makes the pill's ends fully round, and the top-left
        // corner centres the pill on the projected room centre.
        val radius = labelHeight / 2.0f
        val centerY = origin.y
        val labelTopLeft = Offset(centerX - halfWidth, centerY - radius)

        val backgroundPaint = androidx.compose.ui.graphics.Paint()
        val nativePaint = backgroundPaint.asFrameworkPaint()
        // The pill is filled with textColor, while the text and icon below use backgroundColor.
        nativePaint.color = Color(textColor.toULong()).toArgb()
        val shadowOffset = 4f
        // The shadow has a 4dp blur radius, no horizontal offset and a 4dp downward offset.
        nativePaint.setShadowLayer(
            with(drawScope) { Dp(shadowOffset).toPx() },
            with(drawScope) { Dp(0f).toPx() },
            with(drawScope) { Dp(shadowOffset).toPx() },
            Color(0x0A000000L).toArgb(),
        )
        drawScope.drawContext.canvas.drawRoundRect(
            labelTopLeft.x,
            labelTopLeft.y,
            labelTopLeft.x + labelWidth,
            labelTopLeft.y + labelHeight,
            radius,
            radius,
            backgroundPaint,
        )

        val tint = backgroundColor
        paint.color = Color(tint.toULong()).toArgb()

        // Shift the text right when the icon is drawn next to it
        val x = (if (highlighted) 3 * with(drawScope) { Dp(
            (AppTheme.current.dimens as AppDimens).spacing(),
        ).toPx() } else 0f) + centerX
        // drawText positions text by its baseline, so the baseline is placed textOffset dp below
        // the centre, and Align.CENTER centres it horizontally on x.
        val y = with(drawScope) { Dp(
                (AppTheme.current.dimens as AppDimens).textOffset(),
            ).toPx() } + centerY
        drawScope.drawContext.canvas.nativeCanvas.drawText(name, x, y, paint)

        if (highlighted) {
            // From here on, icon coordinates are relative to the label centre, and this
            // translation is undone by the final restore.
            drawScope.drawContext.canvas.translate(
                centerX,
                centerY,
            )
            // The icon is laid out at ten times iconSize and scaled by 1/10 about its own centre,
            // so it ends up iconSize wide. Its centre lands iconSize to the right of the pill's
            // left edge, and markerTop plus halfMarker is 0, so it is centred vertically.
            val markerSize = with(drawScope) { Dp((AppTheme.current.dimens as AppDimens).iconSize()).toPx() } * 10f
            val halfMarker = markerSize / two
            val iconScale = one / 10f
            val markerTop = -halfMarker
            val markerLeft = with(drawScope) { Dp(
                (AppTheme.current.dimens as AppDimens).iconSize(),
            ).toPx() } + (markerTop - halfWidth)

            val icon = icon
            if (icon != null) {
                val drawContext = drawScope.drawContext
                val previousSize = drawContext.size
                drawContext.canvas.save()
                try {
                    val transform = drawContext.transform
                    transform.translate(markerLeft, markerTop)
                    transform.scale(iconScale, iconScale, Offset(halfMarker, halfMarker))
                    with(icon) {
                        drawScope.draw(
                            Size(
                                markerSize,
                                markerSize,
                            ),
                            colorFilter = ColorFilter.tint(Color(tint.toULong()), BlendMode.SrcIn),
                        )
                    }
                } finally {
                    // Running in finally means a failing draw still leaves the canvas and the draw
                    // size as they were.
                    drawContext.canvas.restore()
                    drawContext.size = previousSize
                }
            }
        }

        // Matches the save at the top, undoing the rotation, the scale and the translation to the
        // label centre.
        drawScope.drawContext.canvas.restore()
        return Unit
    }
}
