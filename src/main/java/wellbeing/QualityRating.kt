package wellbeing

/**
 * Quality of an appliance's network link. [values] are the spellings the appliance may report
 * for it, upper case.
 */
enum class QualityRating(val values: List<String>) {
    Excellent(listOf("EXCELLENT", "VERY_GOOD")),
    Good(listOf("GOOD")),
    Fair(listOf("FAIR", "MEDIUM")),
    Weak(listOf("WEAK", "POOR", "VERY_POOR")),
    Disconnected(listOf("DISCONNECTED")),
    None(listOf("NONE", "UNDEFINED"));

    companion object {
        fun parse(value: String?): QualityRating = EnumNameLookup.parse(value)
    }
}
