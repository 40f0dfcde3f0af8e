package cleaning

/**
 * The charging state a robot cleaner reports (see VacuumStatusHelper.isIdleOrCharging); NotSet
 * when nothing was reported.
 */
enum class Stretch {
    NotSet,
    Charging,
    FullyCharged;

    companion object {
        /** The state whose name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): Stretch {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull { it != NotSet && it.name.equals(wanted, ignoreCase = true) } ?: NotSet
        }

        /** The name [mode] is reported under (see VacuumModeResolver.findVacuumMode). */
        fun a(mode: Stretch): String = mode.name
    }
}
