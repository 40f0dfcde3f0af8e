package cleaning

/**
 * The state of a robot cleaner's network unit (NIU) as it reports it; while it is [Booting] the
 * robot is not ready (see VacuumStatusHelper). NotSet when nothing was reported.
 */
enum class Direction {
    NotSet,
    Booting;

    companion object {
        /** The state whose name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): Direction {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull { it != NotSet && it.name.equals(wanted, ignoreCase = true) } ?: NotSet
        }
    }
}
