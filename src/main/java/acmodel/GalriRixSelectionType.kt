package acmodel

/** The GalriRixSelectionType values that its callers name, in the order of their names. */
enum class GalriRixSelectionType {
    MULTI_SELECTION,
    SINGLE_SELECTION,
    TOGGLE,
}
