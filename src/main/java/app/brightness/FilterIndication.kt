package app.brightness

/**
 * The hood's filter indications as commands name them: each entry's [label] is the property that
 * the hood reports and takes (hoodFilterGreaseIndication ..., as hood.state.HoodStateMapper reads
 * them). Resetting a filter sends its indication with a cleared value.
 */
enum class FilterIndication(private val key: String) {
    FILTER_GREASE_INDICATION("hoodFilterGreaseIndication"),
    FILTER_CHARCOAL_INDICATION("hoodFilterCharcIndication"),
    FILTER_TVOC_INDICATION("hoodFilterTvocIndication"),
    UNKNOWN("UNKNOWN");

    fun label(): String = key
}
