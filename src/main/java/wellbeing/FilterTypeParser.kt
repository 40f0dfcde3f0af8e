/*
 * Resolves a string to a FanMode by comparing the normalized, uppercased input with each label
 * uppercased, falling back to Unknown.
 */
package wellbeing

import app.ui11.StringNormalizer

object FilterTypeParser {
    fun parse(value: String?): FanMode {
        val normalized = value?.let { StringNormalizer.normalize(it).uppercase() }
        return FanMode.values().firstOrNull {
            it.label.uppercase() == normalized
        } ?: FanMode.Unknown
    }
}
