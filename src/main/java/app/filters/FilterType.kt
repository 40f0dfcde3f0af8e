package app.filters

/** Which filter of an air purifier a filter screen is about: the dust filter or the HEPA filter. */
enum class FilterType {
    DUST,
    HEPA,
}
