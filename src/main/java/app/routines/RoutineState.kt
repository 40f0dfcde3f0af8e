package app.routines

/** The routines part of the task screens: whether routines are [isAvailable] for the account. */
data class RoutineState(val isAvailable: Boolean = false)
