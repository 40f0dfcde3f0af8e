package app.routine

/** The RoutinesPage values that its callers name, in the order of their names (CYCLE.md ruling 2). */
enum class RoutinesPage {
    ROUTINES_LIST,
}
