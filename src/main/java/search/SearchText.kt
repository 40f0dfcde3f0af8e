package search

import java.text.Normalizer
import java.util.Locale

/**
 * This text as a search compares it: accents and other combining marks dropped ("Österreich"
 * matches "osterreich"), lower case, surrounding blanks trimmed.
 */
fun String.normalizeForSearch(): String =
    Normalizer.normalize(this, Normalizer.Form.NFD)
        .replace(Regex("\\p{M}+"), "")
        .lowercase(Locale.ROOT)
        .trim()
