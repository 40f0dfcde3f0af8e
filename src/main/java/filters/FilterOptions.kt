package filters

/** The filters on offer and the ones chosen. */
data class FilterOptions(val available: List<Any?> = emptyList(), val selected: List<Any?> = emptyList())
