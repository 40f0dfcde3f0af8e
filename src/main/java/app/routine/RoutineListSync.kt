package app.routine

import app.api.Keys
import app.places.PlaceCollectorInit
import app.places.PlacesChanged
import app.automation.Routine
import app.care.debugmenu.AppState
import app.routines.RoutineGateway
import app.wellbeing.reducer.Action2
import app.wellbeing.reducer.ActionHandler
import app.wellbeing.reducer.State
import app.websocket.ItemListHolder
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

/**
 * The routines list's side of the store (what app/routine/MigrationDispatcher.kt's ItemListHolder and
 * SetEnabledRoutine branches start through app/routine/RoutineRepository2.kt; both are written for another
 * version's store, and nothing registers MigrationDispatcher), through the program's [RoutineGateway] (the routine service):
 * - [ItemListHolder] (the account's appliances loaded): the user's routines, then [LoadRoutinesDone]; a
 *   failed load keeps the list. Then the user's places are asked for (app.places.PlaceCollectorInit: the places
 *   step of app.tasks.effects.TaskEffectActions loads them into the store's places).
 * - [PlacesChanged] (the places loaded), and a routine created: the routines and places are synced
 *   ([ApplianceStateChange]), which [RoutineGeofenceSync] runs with the tree's routine steps ([routineSteps], the
 *   loaders of MigrationDispatcher's ApplianceStateChange branch): once the places are loaded, the OS geofences
 *   of the switched-on routines' place triggers ([ActivateOsGeofences]), which [AddGeofencesLambda] registers
 *   with the app's geofencing client (MigrationDispatcher's ApplianceRequest branch).
 * - [SetEnabledRoutine] (a routine card's switch): the routine is stored switched, then the list shows the
 *   stored routine; a failed store puts the old state back and reports "Snackbar_SaveTask_Err" (the key
 *   RoutineRepository2 reports a routine not stored with). Without a routine (the routine editor's save, as
 *   RoutineRepository.updateRoutine reads it) the routine being edited is stored (PUT /update).
 * - [ApplianceRemoval] (the routine to add: the routine editor's save of a new routine, as RoutineModeDispatcher
 *   starts RoutineRepository.addRoutine): the routine being edited is created (POST /create), then the list
 *   shows it; a failed create reports "Snackbar_SaveTask_Err" (the key addRoutine reports it with).
 * - [SetOrCreateModifiableRoutine] (a routine opened, or a new one): [CreateEditableRoutine] with the routine
 *   of the list (a new, empty one for no id), as RoutineRepository.setRoutineTimes does.
 * - [ApplianceDisconnect] (the selected routine to delete: the routine editor's delete, which MigrationDispatcher
 *   hands to MigrationStepRunner): the routine being edited is deleted at the routine service by
 *   RoutineRepository.deleteRoutine (DELETE /delete/{id}), which then lists the routines without it.
 * The editor's changes ([OnRoutineChanged]) are reduced at once, in the order they are made ([RoutineListReducer]).
 */
class RoutineListSync(private val gateway: RoutineGateway, private val routineSteps: MigrationDispatcher? = null) : ActionHandler {

    override suspend fun handle(state: State, action: Action2, channel: MutableSharedFlow<Any?>): Flow<Any> {
        val appState = state as? AppState ?: return emptyFlow()
        return when (action) {
            is ItemListHolder -> flow { emitAll(loadRoutines(appState.routinesState.routines)); PlaceCollectorInit(appState).invoke(this) }
            is PlacesChanged -> flowOf(ApplianceStateChange())
            is ApplianceStateChange -> routineSteps?.let { steps -> flow { RoutineGeofenceSync(steps, appState).invoke(this) } } ?: emptyFlow()
            is ActivateOsGeofences -> routineSteps?.let { steps -> flow { AddGeofencesLambda(action, RoutineStartState(steps)).invoke(this) } } ?: emptyFlow()
            is ApplianceRemoval -> addRoutine(appState.routinesState.routines, appState.routinesState.currentRoutine, channel)
            is SetEnabledRoutine -> switchRoutine(appState.routinesState.routines, action, channel, appState.routinesState.currentRoutine)
            is SetOrCreateModifiableRoutine -> openRoutine(appState.routinesState.routines, action.routineId)
            is ApplianceDisconnect -> deleteRoutine(appState, channel)
            else -> emptyFlow()
        }
    }

    /** The routines of the routine service; a failed load keeps [kept]. */
    internal fun loadRoutines(kept: List<Routine>): Flow<Any> = flow {
        val response = gateway.getRoutines(emptyList())
        emit(LoadRoutinesDone(if (response.success) response.data.orEmpty() else kept))
    }

    /**
     * The routine of [action] (or, without one, the [edited] routine) switched in [routines]: stored, then
     * shown as stored (or as it was).
     */
    internal fun switchRoutine(routines: List<Routine>, action: SetEnabledRoutine, channel: MutableSharedFlow<Any?>, edited: Routine? = null): Flow<Any> = flow {
        val routine = action.modifiedRoutine ?: edited?.takeIf { it.id.isNotEmpty() } ?: return@flow
        val response = gateway.setEnabledRoutine(action.setEnabled, routine, emptyList())
        val stored = response.data
        if (response.success && stored != null) {
            emit(LoadRoutinesDone(routines.map { if (it.id == stored.id) stored else it }))
        } else {
            emit(LoadRoutinesDone(routines.map { if (it.id == routine.id && action.modifiedRoutine != null) routine else it }))
            channel.emit(Keys.keyOf("Snackbar_SaveTask_Err"))
        }
    }

    /** The [edited] routine created at the routine service, then listed after [routines]; a failed create reports it. */
    internal fun addRoutine(routines: List<Routine>, edited: Routine?, channel: MutableSharedFlow<Any?>): Flow<Any> = flow {
        val routine = edited ?: return@flow
        val response = gateway.createRoutine(routine, emptyList())
        val created = response.data
        if (response.success && created != null) {
            emit(LoadRoutinesDone(routines + created))
            emit(ApplianceStateChange())
        } else {
            channel.emit(Keys.keyOf("Snackbar_SaveTask_Err"))
        }
    }

    /** The routine being edited in [state] deleted, as the tree's RoutineRepository.deleteRoutine does it; a new routine (no id yet) is not. */
    @Suppress("UNCHECKED_CAST")
    internal fun deleteRoutine(state: AppState, channel: MutableSharedFlow<Any?>): Flow<Any> = flow {
        if (state.routinesState.currentRoutine?.id.isNullOrEmpty()) return@flow
        RoutineRepository(gateway).deleteRoutine(this, channel as MutableSharedFlow<Any>, state)
    }

    /** The routine [routineId] of [routines] to edit, or a new routine for none. */
    internal fun openRoutine(routines: List<Routine>, routineId: String?): Flow<Any> = flow {
        val routine = if (routineId == null) Routine() else routines.firstOrNull { it.id == routineId } ?: return@flow
        emit(CreateEditableRoutine(routine, routines))
    }
}

/**
 * The store's reduce step for the routines slice (AppState.routinesState): the routines loaded
 * ([LoadRoutinesDone]; a [RoutineListUpdate]'s as the routine service holds them, [asStored]), a routine switched on or off at once ([SetEnabledRoutine], before the routine
 * service answers), and the routine being edited ([CreateEditableRoutine], [RoutineModified], and the editor's
 * [OnRoutineChanged]: its name, or a trigger or action less; it may be saved once it has an action,
 * RoutineEditChecks).
 */
object RoutineListReducer {
    fun reduce(state: TimerConfig, action: Any): TimerConfig = when (action) {
        is LoadRoutinesDone -> state.copy(routines = action.routines, routinesReady = true)
        is RoutineListUpdate -> state.copy(routines = action.routines.map { it.asStored() }, routineListState = action.routineListState, routinesReady = true)
        is SetEnabledRoutine -> action.modifiedRoutine?.let { changed ->
            state.copy(routines = state.routines.map { if (it.id == changed.id) it.copy(isEnabled = action.setEnabled) else it })
        } ?: state
        is CreateEditableRoutine -> state.copy(currentRoutine = action.routineItem, routines = action.updatedRoutines)
        is RoutineModified -> state.copy(currentRoutine = action.routineItem)
        is RefreshStarted -> state.copy(isRefreshed = true)
        is OnRoutineChanged -> state.currentRoutine?.let { state.copy(currentRoutine = it.changedBy(action)) } ?: state
        else -> state
    }

    /** This routine with [action]'s change: its name, or a trigger or action less. */
    private fun Routine.changedBy(action: OnRoutineChanged): Routine = copy(
        name = action.name ?: name,
        triggers = triggers.filterNot { it == action.deleteEvent },
        actions = actions.filterNot { it == action.deleteAction },
    )
}
