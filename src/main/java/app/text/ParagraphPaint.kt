package app.text

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.Paragraph
import androidx.compose.ui.text.style.TextDecoration

/**
 * Calls from Java (TextRunUtils.drawRuns) into Compose text painting, whose JVM names are mangled
 * (BlendMode is an inline class) and whose paragraph list is module-internal.
 */
object ParagraphPaint {
    /** The paragraphs of [multiParagraph] (its ParagraphInfo list, a type internal to Compose), in order. */
    @JvmStatic
    fun runs(multiParagraph: MultiParagraph): List<Any> = multiParagraph.paragraphInfoList

    /** Paints [paragraph] with [Paragraph.paint]; [blendMode] is the BlendMode's int value. */
    @JvmStatic
    fun paint(
        paragraph: Paragraph,
        canvas: Canvas,
        brush: Brush,
        alpha: Float,
        shadow: Shadow?,
        decoration: TextDecoration?,
        drawStyle: DrawStyle?,
        blendMode: Int,
    ) {
        paragraph.paint(canvas, brush, alpha, shadow, decoration, drawStyle, BlendMode(blendMode))
    }
}
