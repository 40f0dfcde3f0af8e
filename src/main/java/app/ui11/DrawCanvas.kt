/*
 * Draws on a Compose canvas: DrawCanvas hands its block to Canvas, and drawIsobands, run inside
 * such a block, fills each isoband's outline as a closed path with one shared paint.
 */
package app.ui11

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import map.Isoband

/** A canvas that [onDraw] draws on. */
@Composable
fun DrawCanvas(modifier: Modifier, onDraw: DrawScope.() -> Unit) {
    Canvas(modifier = modifier, onDraw = onDraw)
}

/** Fills the outline of each of [isobands] with [paint]. */
fun DrawScope.drawIsobands(isobands: List<Isoband>, paint: Paint) {
    drawIntoCanvas { canvas ->
        for (band in isobands) {
            val outline = band.outline
            // Fewer than three points enclose no area, so such an outline is skipped rather than
            // drawn as a bare line.
            if (outline.size < 3) continue
            val path = Path().apply {
                moveTo(outline[0].x, outline[0].y)
                for (i in 1 until outline.size) lineTo(outline[i].x, outline[i].y)
                close()
            }
            canvas.drawPath(path, paint)
        }
    }
}
