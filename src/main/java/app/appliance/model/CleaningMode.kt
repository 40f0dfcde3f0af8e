package app.appliance.model

/** The CleaningMode values that its callers name, in the order of their names. */
enum class CleaningMode {
    EdgeClean,
    ExploreClean,
    GlobalClean,
    SpotClean,
}
