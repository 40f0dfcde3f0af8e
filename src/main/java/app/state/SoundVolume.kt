package app.state

/** The sound volume an air conditioner reports; NOT_SET when it reports none. */
enum class SoundVolume {
    NOT_SET;

    companion object {
        /** The constant named [value] (case ignored), else NOT_SET. */
        fun fromString(value: String?): SoundVolume =
            entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: NOT_SET
    }
}
