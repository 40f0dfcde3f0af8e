package hood

/** Whether a hood's light switches by itself (ON) or not (OFF); UNKNOWN until the hood reports it. */
enum class LightAutoMode {
    OFF,
    ON,
    UNKNOWN;

    companion object {
        /** The mode whose wire value (its name) is [value]; UNKNOWN for any other. */
        fun fromValue(value: String?): LightAutoMode =
            entries.firstOrNull { it.name.equals(value?.trim(), ignoreCase = true) } ?: UNKNOWN
    }
}
