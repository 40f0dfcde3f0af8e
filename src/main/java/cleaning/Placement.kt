package cleaning

/**
 * The firmware upgrade state a robot cleaner reports (see VacuumStatusHelper: downloading,
 * programming and restarting count as an upgrade in progress); NotSet when nothing was reported.
 */
enum class Placement {
    NotSet,
    Downloading,
    Programming,
    Restart;

    companion object {
        /** The state whose name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): Placement {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull { it != NotSet && it.name.equals(wanted, ignoreCase = true) } ?: NotSet
        }
    }
}
