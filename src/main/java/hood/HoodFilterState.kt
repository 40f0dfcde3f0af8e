package hood

/** The hood's filter as its guide screen opens it: the filter's type. */
data class HoodFilterState(val filterType: String = "")
