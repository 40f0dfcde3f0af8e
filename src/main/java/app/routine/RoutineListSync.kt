package app.routine

import app.api.Keys
import app.automation.Routine
import app.care.debugmenu.AppState
import app.routines.RoutineGateway
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import app.websocket.ItemListHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The routines list's side of the store (what app/routine/MigrationDispatcher.kt's ItemListHolder and
 * SetEnabledRoutine branches start through app/routine/RoutineRepository2.kt; both are left out, written for
 * another version's store), through the program's [RoutineGateway] (the routine service):
 * - [ItemListHolder] (the account's appliances loaded): the user's routines, then [LoadRoutinesDone]; a
 *   failed load keeps the list.
 * - [SetEnabledRoutine] (a routine card's switch): the routine is stored switched, then the list shows the
 *   stored routine; a failed store puts the old state back and reports "Snackbar_SaveTask_Err" (the key
 *   RoutineRepository2 reports a routine not stored with).
 */
class RoutineListSync(private val gateway: RoutineGateway) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Flow<Any> {
        val appState = state as? AppState ?: return emptyFlow()
        return when (action) {
            is ItemListHolder -> loadRoutines(appState.routinesState.routines)
            is SetEnabledRoutine -> switchRoutine(appState.routinesState.routines, action, channel)
            else -> emptyFlow()
        }
    }

    /** The routines of the routine service; a failed load keeps [kept]. */
    internal fun loadRoutines(kept: List<Routine>): Flow<Any> = flow {
        val response = gateway.getRoutines(emptyList())
        emit(LoadRoutinesDone(if (response.success) response.data.orEmpty() else kept))
    }

    /** The routine of [action] switched in [routines]: stored, then shown as stored (or as it was). */
    internal fun switchRoutine(routines: List<Routine>, action: SetEnabledRoutine, channel: MutableSharedFlow<Any?>): Flow<Any> = flow {
        val routine = action.modifiedRoutine ?: return@flow
        val response = gateway.setEnabledRoutine(action.setEnabled, routine, emptyList())
        val stored = response.data
        if (response.success && stored != null) {
            emit(LoadRoutinesDone(routines.map { if (it.id == stored.id) stored else it }))
        } else {
            emit(LoadRoutinesDone(routines.map { if (it.id == routine.id) routine else it }))
            channel.emit(Keys.keyOf("Snackbar_SaveTask_Err"))
        }
    }
}

/**
 * The store's reduce step for the routines slice (AppState.routinesState): the routines loaded
 * ([LoadRoutinesDone]) and a routine switched on or off at once ([SetEnabledRoutine], before the routine
 * service answers).
 */
object RoutineListReducer {
    fun reduce(state: TimerConfig, action: Any): TimerConfig = when (action) {
        is LoadRoutinesDone -> state.copy(routines = action.routines, routinesReady = true)
        is SetEnabledRoutine -> action.modifiedRoutine?.let { changed ->
            state.copy(routines = state.routines.map { if (it.id == changed.id) it.copy(isEnabled = action.setEnabled) else it })
        } ?: state
        else -> state
    }
}
