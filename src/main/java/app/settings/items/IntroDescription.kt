package app.settings.items

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.ui11.AppText
import app.ui11.BooleanConverter
import app.ui11.DescriptionParser

/** The mark that starts each bullet entry of an intro text. */
const val INTRO_BULLET = "•"

/** An intro text split into its leading paragraphs and its bullet entries. */
data class IntroDescription(val intro: String, val items: List<Item>) {
    /** One bullet entry: its mark and its text. */
    data class Item(val bullet: String, val text: String)
}

/** Appends each of [entries] to [sb] as one bullet line ([INTRO_BULLET], a space, the entry). */
fun BooleanConverter.appendAll(sb: StringBuilder, vararg entries: String): StringBuilder {
    for (entry in entries) sb.append(INTRO_BULLET).append(' ').append(entry).append('\n')
    return sb
}

/**
 * Splits a text built with [appendAll] back up: the lines before the first bullet line are the
 * intro (trimmed), each bullet line is one entry.
 */
fun DescriptionParser.parse(text: String): IntroDescription {
    val lines = text.split('\n')
    val first = lines.indexOfFirst { it.startsWith(INTRO_BULLET) }
    val introLines = if (first < 0) lines else lines.subList(0, first)
    val items = if (first < 0) emptyList() else lines.subList(first, lines.size)
        .filter { it.startsWith(INTRO_BULLET) }
        .map { IntroDescription.Item(INTRO_BULLET, it.removePrefix(INTRO_BULLET).trim()) }
    return IntroDescription(introLines.joinToString("\n").trim(), items)
}

/** [AppText.render] with the colour given as a [Color]. */
fun AppText.render(
    modifier: Modifier?, text: String?, onLinkClick: Any?, style: TextStyle?, color: Color,
    maxLines: Int, lineHeightScale: Float, letterSpacingEm: Double, textAlign: Int, overflow: Int,
    maxFontScale: Float, textIndentEm: Double, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = AppText.text(
    modifier, text, onLinkClick, style, color, maxLines, lineHeightScale, letterSpacingEm, textAlign,
    overflow, maxFontScale, textIndentEm, composer, changed, changed1, defaults,
)
