package project

/** The AcProject values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class AcProject {
    DOMESTIC,
    LATIN_AMERICA,
    SEA,
}
