package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

/**
 * A text style as the hand-compiled text measuring builds and reads it: its [spanStyle] and
 * [paragraph] parts over the Compose [style].
 */
class TextStyle2(val style: TextStyle) {

    /**
     * The compiled constructor's form: [color] a packed colour, then weight, family, letter
     * spacing, shadow and line height; the other arguments are the compiled defaults' slots.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(
        background: Long,
        color: Long,
        fontWeight: FontWeight?,
        fontFamily: FontFamily?,
        letterSpacing: TextUnit,
        shadow: Shadow?,
        textAlign: Int,
        lineHeight: TextUnit,
        textIndent: Any?,
        platformStyle: Any?,
        defaults: Int,
    ) : this(
        TextStyle(
            color = Color(color.toULong()),
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            letterSpacing = letterSpacing,
            shadow = shadow,
            lineHeight = lineHeight,
        )
    )

    val spanStyle: SpanStyle get() = style.toSpanStyle()

    val paragraph: ParagraphStyle get() = style.toParagraphStyle()
}
