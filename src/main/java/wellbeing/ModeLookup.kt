/*
 * Resolves a normalized, uppercased name to an AirQualityType by checking every key before any
 * label, and falls back to NotSet.
 */
package wellbeing

import app.ui11.StringNormalizer

object ModeLookup {
    fun fromName(name: String?): AirQualityType {
        val cleanedName = name?.let { StringNormalizer.normalize(it).uppercase() }
        // Labels are compared as stored, so a label holding lowercase letters can never match the
        // uppercased input.
        return AirQualityType.values().firstOrNull { it.key == cleanedName }
            ?: AirQualityType.values().firstOrNull { it.label == cleanedName }
            ?: AirQualityType.NotSet
    }
}
