package widgets

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import text.TextStyle2

/** Measures a text's layout outside composition, in the compiled form its callers use. */
object TextMeasuring {
    /**
     * The layout of [text] in [style] within [constraints], on at most [maxLines] lines (no limit
     * for 0 or less); [placeholders] and [defaults] are the compiled defaults' slots.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun measure(
        text: AnnotatedString,
        style: TextStyle2,
        constraints: Constraints,
        density: Density,
        fontResolver: FontFamily.Resolver,
        placeholders: Any?,
        maxLines: Int,
        defaults: Int,
    ): TextLayoutResult =
        TextMeasurer(fontResolver, density, LayoutDirection.Ltr).measure(
            text = text,
            style = style.style,
            maxLines = if (maxLines > 0) maxLines else Int.MAX_VALUE,
            constraints = constraints,
        )
}
