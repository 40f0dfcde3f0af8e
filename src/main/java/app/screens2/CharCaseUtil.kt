package app.screens2

import java.util.Locale

/**
 * Character case helpers under the name their compiled callers use.
 */
object CharCaseUtil {
    /**
     * The first character of a word as String.capitalize writes it: a lower-case letter in title
     * case for the default locale, any other character unchanged (for `replaceFirstChar`).
     */
    @JvmStatic
    fun capitalize(c: Char): String = if (c.isLowerCase()) c.titlecase(Locale.getDefault()) else c.toString()
}
