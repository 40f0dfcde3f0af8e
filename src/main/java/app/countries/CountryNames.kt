package app.countries

import app.api.TextKey
import app.api.textKey

/**
 * The text key of a country's name, by its code. No file gives the key table; the key is the
 * country code itself (a README placeholder).
 */
object CountryNames {
    fun textKeyFor(code: String): TextKey? = if (code.isEmpty()) null else textKey(code)
}
