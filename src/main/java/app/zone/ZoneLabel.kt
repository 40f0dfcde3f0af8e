package app.zone

import Jt.Room
import S0.L_2
import S0.m_2
import S0.n_2
import androidx.compose.ui.graphics.drawscope.DrawScope
import W0.b_2
import Wu.AppTheme
import Zm.s_2
import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import appliance.config.PointTransformer
import app.provisioning.ui.a_2
import fv.AppDimens
import fv.AppThemeValues
import app.ui11.M_2

/**
 * Draws a zone name as a rounded pill at the zone centre, kept upright and at constant size
 * however the map is rotated or zoomed.
 */
class ZoneLabel(
    val scale: Float,
    val rotation: Float,
    val mapper: PointTransformer,
    val zone: Room,
    val highlighted: Boolean,
    val context: Context,
    val textColor: Long,
    val backgroundColor: Long,
    val icon: b_2?,
    val typeface: Typeface,
) : Function1<Any?, Any?> {
    override fun invoke(obj: Any?): Any? {
        val drawScope = obj as DrawScope
        // Saves the canvas state; it is balanced by the restore at the end of invoke.
        drawScope.j0().w().i()

        val noiseTransform = 1
        val one = 1f
        // Counter-scaling by 1/scale cancels the map zoom so the label keeps its size; example:
        // scale 4 gives 0.25.
        val counterScale = one / scale
        // Rotating by -rotation cancels the map rotation so the text stays level.
        drawScope.j0().w().d(
            -rotation,
        )

        val oneTransform = drawScope.j0().w()
        if (counterScale != 1f || counterScale != 1f) {
            oneTransform.r(0f, 0f)
            oneTransform.b(counterScale, counterScale)
            oneTransform.r(-0f, -0f)
        }

        val origin = mapper.transform(zone.center, scale, rotation)
        val paint = Paint()
        paint.typeface = typeface
        paint.textSize = drawScope.y0(
            (AppTheme.current.typography as AppThemeValues).labelStyle().a.b,
        )
        paint.textAlign = Paint.Align.CENTER

        val name = zone.name
        // A highlighted label reserves two icon widths of space instead of one, leaving room for
        // the icon.
        val iconFactor = if (highlighted) 2 else noiseTransform
        val padding = (AppTheme.current.dimens as AppDimens).spacing()
        val two = 2f
        val horizontalPadding = drawScope.i0(
            (AppTheme.current.dimens as AppDimens).iconSize() * iconFactor + padding * two,
        )
        val labelWidth = paint.measureText(name) + horizontalPadding
        val fm = paint.fontMetricsInt
        // Font metrics are in pixels; dividing by density gives dp so it can go through i0
        // together with the dp spacing.
        val textHeight = (fm.bottom - fm.top) / context.resources.displayMetrics.density
        val labelHeight =
            drawScope.i0(
                (AppTheme.current.dimens as AppDimens).spacing() * two + textHeight,
            )

        val halfWidth = labelWidth / 2.0f
        val centerX = origin.x
        // Half the height is used as the corner radius, so the ends of the background are fully
        // round.
        val radius = labelHeight / 2.0f
        val centerY = origin.y
        val labelTopLeft = s_2.c(centerX - halfWidth, centerY - radius)

        val backgroundPaint = L_2.g()
        val nativePaint = backgroundPaint.c as Paint
        // The pill background is filled with textColor, and the text is drawn in backgroundColor
        // below.
        nativePaint.color = L_2.D(textColor)
        val shadowOffset = 4f
        nativePaint.setShadowLayer(
            drawScope.i0(shadowOffset),
            drawScope.i0(0f),
            drawScope.i0(shadowOffset),
            L_2.D(M_2.h(0x0A000000L)),
        )
        drawScope.j0().w().p(
            R0.c_2.e(labelTopLeft),
            R0.c_2.f(labelTopLeft),
            R0.c_2.e(labelTopLeft) + labelWidth,
            R0.c_2.f(labelTopLeft) + labelHeight,
            radius,
            radius,
            backgroundPaint,
        )

        val tint = backgroundColor
        paint.color = L_2.D(tint)

        // Shift the text right when the icon is drawn next to it
        val x = (if (highlighted) 3 * drawScope.i0(
            (AppTheme.current.dimens as AppDimens).spacing(),
        ) else 0f) + centerX
        val y = drawScope
            .i0(
                (AppTheme.current.dimens as AppDimens).textOffset(),
            ) + centerY
        S0.c_2.a(drawScope.j0().w()).drawText(name, x, y, paint)

        // The icon is only drawn for highlighted labels, from the label centre and left of the
        // text.
        if (highlighted) {
            drawScope.j0().w().r(
                centerX,
                centerY,
            )
            val markerSize = drawScope.i0((AppTheme.current.dimens as AppDimens).iconSize()) * 10f
            val halfMarker = markerSize / two
            // Here only 1/10 is used, without dividing by scale, because the canvas is already
            // counter-scaled above.
            val iconScale = one / 10f
            val markerTop = -halfMarker
            val markerLeft = drawScope.i0(
                (AppTheme.current.dimens as AppDimens).iconSize(),
            ) + (markerTop - halfWidth)

            val icon = icon
            // A highlighted label with no icon keeps its shifted text, and only the icon is
            // skipped.
            if (icon != null) {
                val drawContext = drawScope.j0()
                val previousSize = drawContext.J()
                drawContext.w().i()
                try {
                    val transform = drawContext.d as n5.c_2
                    transform.Y(markerLeft, markerTop)
                    transform.X(iconScale, iconScale, s_2.c(halfMarker, halfMarker))
                    b_2.d(
                        icon,
                        drawScope,
                        a_2.g(
                            markerSize,
                            markerSize,
                        ),
                        m_2(
                            tint,
                            5,
                            n_2.a.a(tint, 5),
                        ),
                        2,
                    )
                } finally {
                    atd.aa.a_2.w(drawContext, previousSize)
                }
            }
        }

        // Matches the save at the start of invoke; without it the rotation and counter-scale would
        // stay on the canvas.
        drawScope.j0().w().t()
        return Unit
    }
}
