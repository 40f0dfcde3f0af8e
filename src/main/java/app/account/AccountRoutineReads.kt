package app.account

import app.routine.RoutineListState
import app.routine.RoutineType
import app.routine.TimerConfig

/** What the account view's routines card shows: the last list update's state, no appliances before any. */
internal val TimerConfig.type: RoutineType
    get() = routineListState ?: RoutineListState.NO_APPLIANCES

/** Whether the routines are still being loaded. */
internal val TimerConfig.isLoading: Boolean
    get() = !routinesReady
