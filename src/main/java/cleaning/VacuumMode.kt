package cleaning

/**
 * The vacuum mode a robot cleaner reports. Nothing in the program names a mode yet, so only
 * [NotSet] stands here; [from] matches a reported name against the constants.
 */
enum class VacuumMode {
    NotSet;

    companion object {
        /** The mode whose name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): VacuumMode {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull { it != NotSet && it.name.equals(wanted, ignoreCase = true) } ?: NotSet
        }
    }
}
