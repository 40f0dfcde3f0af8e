package app.elneto

/**
 * Water hardness level a washer, dryer or dishwasher is set to. [key] is the value the appliance
 * reports and takes: STEP_0 lets the appliance measure it, STEP_1 to STEP_3 are soft, medium and
 * hard, and STEP_4 to STEP_10 harder still.
 */
enum class WaterHardness(private val key: String) {
    STEP_0("STEP_0"),
    SOFT("STEP_1"),
    MEDIUM("STEP_2"),
    HARD("STEP_3"),
    STEP_4("STEP_4"),
    STEP_5("STEP_5"),
    STEP_6("STEP_6"),
    STEP_7("STEP_7"),
    STEP_8("STEP_8"),
    STEP_9("STEP_9"),
    STEP_10("STEP_10");

    fun key(): String = key

    companion object {
        /** The level whose key or name is [value], ignoring case; null for anything else. */
        fun fromName(value: Any?): WaterHardness? {
            val wanted = value?.toString()?.trim() ?: return null
            return entries.firstOrNull { it.key.equals(wanted, ignoreCase = true) || it.name.equals(wanted, ignoreCase = true) }
        }

        fun fromValue(value: String?): WaterHardness? = fromName(value)
    }
}
