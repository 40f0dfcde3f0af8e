package app.appliance.config

/** The spin speed values of a washer that are no speed: spin off (DISABLED) and no spin (NO_SPIN). */
enum class ProgramOption {
    DISABLED,
    NO_SPIN;

    companion object {
        /** The entry whose name is [id]; null for any other value (a speed). */
        fun findProgramById(id: String?): ProgramOption? = entries.firstOrNull { it.name == id }
    }
}
