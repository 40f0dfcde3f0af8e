package app.routine

/** The routines screen's state: the page shown ([currentPage]) and the routine's actions. */
data class RoutinesUiState(
    val currentPage: RoutinesPage,
    val routineActions: List<Any?> = emptyList(),
)
