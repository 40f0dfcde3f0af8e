package cleaning

/**
 * What a robot does in a run: vacuum, mop, both, or a custom mix per room. [value] is the text the
 * robot reports and takes.
 */
enum class CleaningType(private val value: String?) {
    NotSet(null),
    Vacuum("vacuum"),
    Mop("mop"),
    MopOnHardFloor("mopOnHardFloor"),
    VacuumAndMop("vacuumAndMop"),
    VacuumAndMopCustomCleaning("vacuumAndMopCustomCleaning"),
    VacuumFirstThenMop("vacuumFirstThenMop"),
    Smart("smart"),
    ExploreClean("exploreClean"),
    Custom("custom");

    fun value(): String? = value

    companion object {
        /** The type whose value or name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): CleaningType {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull {
                it != NotSet && (it.value.equals(wanted, ignoreCase = true) || it.name.equals(wanted, ignoreCase = true))
            } ?: NotSet
        }
    }
}
