package lormelix.model

object SuggestionTypeLookup {
    /**
     * Returns the constant whose value matches, or UNAVAILABLE when none does.
     */
    fun fromValue(value: String): ApplianceType {
        // An unknown or empty value falls back to UNAVAILABLE rather than throwing.
        return ApplianceType.values().find {
            it.value == value
        } ?: ApplianceType.UNAVAILABLE
    }
}
