package app.flags

/** Risk level of one pollen kind, as the pollen service names it ("Low" ... "Very High"). */
enum class Priority(val value: String) {
    LOW("Low"),
    MODERATE("Moderate"),
    HIGH("High"),
    VERY_HIGH("Very High");

    companion object {
        /** The level named [value], ignoring case and spaces; LOW for an unknown or missing one. */
        fun fromValue(value: String?): Priority {
            val wanted = value?.replace(" ", "")?.replace("_", "") ?: return LOW
            return entries.firstOrNull { it.value.replace(" ", "").equals(wanted, ignoreCase = true) } ?: LOW
        }
    }
}
