package acmodel

/** The GalriRixSelectionType values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class GalriRixSelectionType {
    MULTI_SELECTION,
    SINGLE_SELECTION,
    TOGGLE,
}
