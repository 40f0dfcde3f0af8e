/*
 * Turns a raw string into its OnOffState3 after StringNormalizer normalization and uppercasing;
 * null or unmatched input gives NotSet.
 */
package wellbeing

import app.ui11.StringNormalizer

object ValueParser {

    fun parse(value: String?) : OnOffState3 {

        val stringValue = value?.let { StringNormalizer.normalize(it).uppercase() }

        return OnOffState3.values().find { it.stringValue == stringValue } ?: OnOffState3.NotSet
    }
}
