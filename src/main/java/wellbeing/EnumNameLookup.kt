/*
 * Uppercases the input and returns the first QualityRating whose values list contains it, or None
 * otherwise.
 */
package wellbeing

object EnumNameLookup {
    fun parse(value: String?): QualityRating {
        val normalized = value?.uppercase()
        return QualityRating.values().firstOrNull {
            it.values.contains(normalized)
        } ?: QualityRating.None
    }
}
