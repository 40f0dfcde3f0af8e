package appliance

/** The filter card's state: the filter's [status]. */
data class FilterState(
    val status: FilterStatus,
)
