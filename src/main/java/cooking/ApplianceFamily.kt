package cooking

/** The appliance families that the cooking promotions name (the entries their callers name). */
enum class ApplianceFamily {
    ITEX;

    companion object {
        /** The family whose name is [code] (as the appliance's info reports it), null for any other. */
        fun fromCode(code: String): ApplianceFamily? = entries.firstOrNull { it.name.equals(code, ignoreCase = true) }
    }
}
