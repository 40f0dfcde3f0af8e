package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.screens2.StyledText

/**
 * A label that shrinks to fit, in the positional form that code written from compiled composables
 * calls (`AppLabel(null, label, style, 0, 0.0f, 0.0, 3, 0, 0L)`): the arguments are those of
 * app.screens2's StyledText, with the colour as its packed Long value. A null [modifier], a zero
 * [lineCount], [alpha], [scale] or [extraIndex], a negative [index] and a zero [color] take
 * StyledText's defaults; a null [text] draws an empty line.
 */
@Composable
fun AppLabel(
    modifier: Modifier?,
    text: String?,
    style: TextStyle,
    lineCount: Int,
    alpha: Float,
    scale: Double,
    index: Int,
    extraIndex: Int,
    color: Long,
) {
    StyledText(
        modifier = modifier ?: Modifier,
        value = text ?: "",
        style = style,
        lineCount = if (lineCount > 0) lineCount else 1,
        alpha = if (alpha > 0f) alpha else 0.9f,
        scale = if (scale > 0.0) scale else 0.1,
        index = if (index >= 0) index else 5,
        extraIndex = if (extraIndex > 0) extraIndex else 2,
        seed = if (color != 0L) Color(color.toULong()) else theme.AppTheme.colors.textPrimary,
    )
}
