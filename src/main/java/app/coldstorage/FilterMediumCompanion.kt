package app.coldstorage

/**
 * The companion of [FilterMedium]: reads the filter medium a route names ("fridgeFilterViewRoute/Water"
 * carries the entry's name). A missing or unknown name gives Air, the first medium.
 */
class FilterMediumCompanion {
    fun fromString(value: String?): FilterMedium =
        FilterMedium.entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: FilterMedium.Air

    /** The same as [fromString]. */
    fun fromKey(value: String?): FilterMedium = fromString(value)
}
