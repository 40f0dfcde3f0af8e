package app.filter

/** A filter a list offers, by its [id]. */
data class FilterOption(val id: String)
