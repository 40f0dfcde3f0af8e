package smartselect

/**
 * The smart-select program types that app.dispatch4.SemanticsLambda (kind 21) sorts into slider
 * positions, with the entries it names. Placeholder: each entry's wire value
 * is its name as spelled; no file gives the codes.
 */
enum class ProgramType {
    STEAM,
    LIGHT_UC3,
    EXTRA_LIGHT,
    NORMAL_UC3,
    LIGHT;

    companion object {
        /** The type whose wire value is [value], or null for any other. */
        @JvmStatic
        fun fromValue(value: String?): ProgramType? = entries.firstOrNull { it.name == value }
    }
}
