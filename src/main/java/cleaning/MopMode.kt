package cleaning

/**
 * How a robot cleans (the robot's cleaning mode): everywhere, along the edges, a spot, exploring
 * to map, or a mopping robot's mode after or besides mopping; [value] is the reported text.
 */
enum class MopMode(val value: String?) {
    NotSet(null),
    Off("off"),
    EdgeClean("edgeClean"),
    ExploreClean("exploreClean"),
    ReturnToCharger("returnToCharger"),
    GlobalClean("globalClean"),
    SpotClean("spotClean");

    companion object {
        /** The mode whose value or name matches [value], ignoring case; NotSet otherwise. */
        fun from(value: String?): MopMode {
            val wanted = value?.trim() ?: return NotSet
            return entries.firstOrNull {
                it != NotSet && (it.value.equals(wanted, ignoreCase = true) || it.name.equals(wanted, ignoreCase = true))
            } ?: NotSet
        }

        fun findMopMode(value: String?): MopMode = from(value)
    }
}
