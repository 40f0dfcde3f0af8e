package app.appliance.config

/**
 * The spin speed values of a washer that are no speed: spin off (DISABLED) and no spin (NO_SPIN);
 * NONE is what ProgramIdLookup gives for any other id.
 */
enum class ProgramOption {
    DISABLED,
    NO_SPIN,
    NONE;

    /** The raw id of the entry, as the appliance sends it (its name). */
    val value: String get() = name

    companion object {
        /** The entry whose name is [id]; null for any other value (a speed). */
        fun findProgramById(id: String?): ProgramOption? = entries.firstOrNull { it.name == id }
    }
}
