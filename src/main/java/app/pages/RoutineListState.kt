package app.pages

import app.wellbeing.reducer.Action2

/**
 * Asks for the routine reminder suggestions to be loaded: the reminder reducer keeps the current
 * suggestions and switches into the loading state.
 */
object RoutineListState : Action2
