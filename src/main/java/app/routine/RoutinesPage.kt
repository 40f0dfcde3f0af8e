package app.routine

/** The RoutinesPage values that its callers name, in the order of their names. */
enum class RoutinesPage {
    ROUTINES_LIST,
}
