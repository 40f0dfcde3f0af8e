package filters

/** The hob's filter as its screen shows it: the filter's name. */
data class HobFilterState(val name: String = "")
