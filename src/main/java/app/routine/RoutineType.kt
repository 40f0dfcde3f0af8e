package app.routine

/** What the routines card shows: the routine list's state, under the name the account view uses. */
typealias RoutineType = RoutineListState
