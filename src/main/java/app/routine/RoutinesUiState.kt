package app.routine

/** The routines screen's state: the page shown ([currentPage]), the routine's actions and the user's [routines]. */
data class RoutinesUiState(
    val currentPage: RoutinesPage,
    val routineActions: List<Any?> = emptyList(),
    val routines: List<app.automation.Routine> = emptyList(),
)
