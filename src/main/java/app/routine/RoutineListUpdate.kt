package app.routine

import app.automation.Routine
import app.feed3.FeedAction

/**
 * The routines list as a routine call leaves it: what it shows ([routineListState]) and the
 * routines ([routines], empty unless [RoutineListState.ROUTINES_LIST]). [RoutineListReducer] puts
 * both into the routines slice.
 */
data class RoutineListUpdate(
    val routineListState: RoutineListState,
    val routines: List<Routine>,
) : FeedAction()
