/*
 * Maps a normalized, uppercased string onto the ProductType2 entry with that stringValue; null or
 * no match gives NotSet.
 */
package wellbeing

import app.ui11.StringNormalizer

object StatusParser {
    fun fromString(value: String?): ProductType2 {
        val name = value?.let { StringNormalizer.normalize(it).uppercase() }
        return ProductType2.entries.find { it.stringValue == name } ?: ProductType2.NotSet
    }
}
