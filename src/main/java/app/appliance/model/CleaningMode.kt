package app.appliance.model

/** The CleaningMode values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class CleaningMode {
    EdgeClean,
    ExploreClean,
    GlobalClean,
    SpotClean,
}
