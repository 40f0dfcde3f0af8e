/*
 * Sends routine changes for the current app state to a RoutineGateway and turns each result into
 * messages for two outputs. Most methods read AppState, make one gateway call and then report.
 * State updates go to the FlowCollector through emit, which suspends. One-shot events such as
 * errors, snackbar keys and confirmations go to the MutableSharedFlow through tryEmit, which does
 * not suspend. On success, create, update and save emit a LoadingEvent (aliased ButtonVariant)
 * with true, while list changes emit a RoutineListUpdate (aliased ConnectivityApi) holding a
 * RoutineListState and routines. setRoutineTimes makes no gateway call: it rebuilds time tasks and
 * emits editable-routine states.
 */
package app.routine

import app.api.ApiResponse
import app.api.Keys
import app.care.debugmenu.AppState
import app.device.TimeFormatter
import app.offset.TimeOffset
import app.routines.RoutineGateway
import app.automation.GeofenceIdentifierData
import app.automation.GeofenceLocation
import app.automation.Routine
import app.routines.model.TaskType
import app.routines.model.TimeConfig
import app.routines.model.TimeMode
import app.settings.AppSettings
import app.time.TimeValue
import kotlinx.coroutines.flow.FlowCollector
import org.koin.core.context.GlobalContext

import kotlinx.coroutines.flow.MutableSharedFlow
import app.routine.RoutineEvent
import app.routine.RoutineEvent as PreheatStatus
import app.routine.LoadingEvent as ButtonVariant
import app.routine.RoutineListUpdate as ConnectivityApi
import app.routine.LoadRoutinesDone as RoutineStateContinuation
import app.routine.CreateEditableRoutine as EditableRoutineState
/**
 * Holds no state besides the gateway, so every result depends only on the AppState and arguments
 * passed to each call.
 */
class RoutineRepository(private val repository: RoutineGateway) {

    suspend fun addRoutine(
        collector: FlowCollector<Any>,
        commandChannel: MutableSharedFlow<Any>,
        state: AppState,
    ) {
        // Without a current routine the method returns silently, emitting nothing on either
        // output.
        val routine = state.routinesState.currentRoutine ?: return
        // A null appliance list is sent as empty instead of aborting, unlike saveRoutines, which
        // returns on a null or empty list.
        val appliances = state.coreState.applianceState.appliances ?: emptyList()

        val response = repository.createRoutine(
            routine,
            appliances
        )
        // On failure only the ROUTINE_NOT_ADDED event with its snackbar key is sent; no
        // LoadingEvent follows.
        if (!response.success) {
            commandChannel.tryEmit(
                PreheatStatus(
                    RoutineEvent.ROUTINE_NOT_ADDED,
                    Keys.keyOf("Snackbar_SaveTask_Err")
                )
            )
            return
        }

        collector.emit(ButtonVariant(true))
    }

    suspend fun deleteRoutine(
        flowCollector: FlowCollector<Any>,
        eventChannel: MutableSharedFlow<Any>,
        state: AppState,
    ) {
        val routine = state.routinesState.currentRoutine ?: return
        val response = repository.deleteRoutine(routine.id)

        if (!response.success) {
            eventChannel.tryEmit(
                PreheatStatus(
                    RoutineEvent.ROUTINE_NOT_DELETED,
                    Keys.keyOf("Snackbar_DeleteTask_Err")
                )
            )
            return
        }
        // The list is updated locally rather than fetched again: with routines [a, b], deleting a
        // emits ROUTINES_LIST with [b], while deleting the only routine emits
        // ROUTINES_SUPPORTED_APPLIANCES_PRESENT with an empty list.
        val updatedRoutines = state.routinesState.routines.filter { it.id != routine.id }

        // The ROUTINE_DELETED event is sent before the list update is emitted.
        eventChannel.tryEmit(
            PreheatStatus(
                RoutineEvent.ROUTINE_DELETED,
                null
            )
        )
        if (updatedRoutines.isNotEmpty()) {
            flowCollector.emit(ConnectivityApi(RoutineListState.ROUTINES_LIST, updatedRoutines))
        } else {
            flowCollector.emit(
                ConnectivityApi(
                    RoutineListState.ROUTINES_SUPPORTED_APPLIANCES_PRESENT,
                    emptyList()
                )
            )
        }
    }


    suspend fun fetchRoutines(
        state: AppState,
        flag: ApplianceFlag,
        flowCollector: FlowCollector<Any>,
        commandChannel: MutableSharedFlow<Any>,
    ) {
        val allAppliances = state.coreState.applianceState.appliances
        // Keeps only appliances whose details category is among the supported categories.
        val appliances = allAppliances
            ?.filter { it.details()?.category in state.routinesState.supportedCategories }

        // Without any appliance the empty state is shown and no routines are requested.
        if (allAppliances.isNullOrEmpty()) {
            flowCollector.emit(
                ConnectivityApi(
                    RoutineListState.NO_APPLIANCES,
                    emptyList()
                )
            )
            return
        }

        // The emptiness check above tests the unfiltered list, so appliances that exist but are
        // all unsupported still reach this call with an empty list. The elvis fallback only
        // satisfies the nullable type.
        val response = repository.getRoutines(appliances ?: emptyList())

        // flag.value picks whether the ROUTINE_ADDED or ROUTINE_UPDATED event accompanies the
        // fetched list.
        if (response.success) {
            emitRoutineState(
                response,
                flowCollector,
                commandChannel,
                flag.value,
                RoutineListState.ROUTINES_SUPPORTED_APPLIANCES_PRESENT
            )
        } else {
            // Even on failure an empty list state is emitted before the error event, so the list
            // screen gets a state.
            flowCollector.emit(
                ConnectivityApi(
                    RoutineListState.ROUTINES_SUPPORTED_APPLIANCES_PRESENT,
                    emptyList()
                )
            )
            commandChannel.tryEmit(
                PreheatStatus(
                    RoutineEvent.FETCH_ROUTINE_ERROR,
                    Keys.keyOf("Error_SomethingWentWrong_Title")
                )
            )
        }
    }

    suspend fun emitRoutineState(
        response: ApiResponse<List<Routine>>,
        flowCollector: FlowCollector<Any>,
        commandChannel: MutableSharedFlow<Any>,
        flag: Boolean,
        emptyListState: RoutineListState,
    ) {
        // This event goes out first, whatever the data or errorResponse contain.
        if (flag) {
            commandChannel.tryEmit(PreheatStatus(RoutineEvent.ROUTINE_ADDED, null))
        } else {
            commandChannel.tryEmit(PreheatStatus(RoutineEvent.ROUTINE_UPDATED, null))
        }
        // Null or empty data emits the caller's empty state and returns, without looking at
        // errorResponse.
        if(response.data.isNullOrEmpty()){
            flowCollector.emit(
                ConnectivityApi(
                    emptyListState,
                    emptyList()
                )
            )
            return
        }
        when {
            // With data present and an errorResponse set, only the error event is sent and no list
            // state is emitted.
            response.errorResponse != null -> {
                commandChannel.tryEmit(
                    PreheatStatus(
                        RoutineEvent.FETCH_ROUTINE_ERROR,
                        Keys.keyOf("Error_SomethingWentWrong_Title")
                    )
                )
            }

            else -> {
                response.data?.let { routines ->
                    val supportsRoutines = RoutineListState.ROUTINES_LIST
                    // Two emissions follow in order: the list update, then LoadRoutinesDone
                    // (aliased RoutineStateContinuation) with the same routines.
                    flowCollector.emit(
                        ConnectivityApi(
                            supportsRoutines,
                            routines
                        )
                    )
                    flowCollector.emit(RoutineStateContinuation(routines))
                }
                return
            }
        }
    }


    suspend fun updateRoutine(
        state: AppState,
        setEnabledRoutine: SetEnabledRoutine,
        flowCollector: FlowCollector<Any>,
        commandChannel: MutableSharedFlow<Any>,
    ) {
        // A routine carried by the intent takes precedence over the current one.
        val newRoutine = setEnabledRoutine.modifiedRoutine ?: state.routinesState.currentRoutine
        val appliances = state.coreState.applianceState.appliances
        // Appliances are read before this check, but a missing routine still returns with nothing
        // emitted.
        if (newRoutine == null) return
        val response = repository.updateRoutine(
            setEnabledRoutine.setEnabled,
            newRoutine,
            appliances ?: emptyList()
        )
        // Failure reports the same event and snackbar key as addRoutine.
        if (!response.success) {
            commandChannel.tryEmit(
                PreheatStatus(
                    RoutineEvent.ROUTINE_NOT_ADDED,
                    Keys.keyOf("Snackbar_SaveTask_Err")
                )
            )
            return
        }

        flowCollector.emit(ButtonVariant(true))
    }

    suspend fun setRoutineTimes(state : AppState, setOrCreateModifiableRoutine : SetOrCreateModifiableRoutine, flowCollector: FlowCollector<Any>){
        // Both are resolved from the global Koin container on each call, so Koin must be started
        // with these definitions or get throws.
        val settings = GlobalContext.get().get<AppSettings>()
        val timeFormatter = GlobalContext.get().get<TimeFormatter>()
        val routines = state.routinesState.routines
        // A null id means a new routine: an empty one built from the account state is emitted with
        // the unchanged list.
        if (setOrCreateModifiableRoutine.routineId == null) {
            val newRoutine = Routine.createEmpty(state.coreState.accountState)
            flowCollector.emit(EditableRoutineState(newRoutine, routines))
            return
        }
        // An id not found in the list returns silently.
        var routine = routines.firstOrNull{
            it.id == setOrCreateModifiableRoutine.routineId
        }?:return

        // Time tasks get a refreshed time; the routine is emitted again after every task.
        routine.tasks.forEachIndexed { index, task ->
            when (task.type) {
                TaskType.Time -> {
                    // The safe cast leaves a task whose config is not a TimeConfig unchanged,
                    // because updatedConfig becomes null.
                    val timeConfig = task.config as? TimeConfig
                    val currentTime = timeFormatter.currentTime()
                    val updatedConfig = timeConfig?.let { config ->
                        when (config.mode) {
                            // FIXED keeps the formatted time and recomputes the stored time from
                            // settings. CURRENT instead replaces the formatted time with the
                            // formatter's current time and keeps the stored time. Any other mode
                            // is kept as it is.
                            TimeMode.FIXED -> TimeConfig(
                                config.id,
                                config.formattedTime,
                                TimeValue.fromOffset(settings, TimeOffset(2).value()),
                                config.mode
                            )
                            TimeMode.CURRENT -> TimeConfig(
                                config.id,
                                currentTime,
                                config.time,
                                config.mode
                            )
                            else -> config
                        }
                    }
                    val updatedTask = updatedConfig?.let { task.copy(config = it) }
                    // Copies the routine's task list as already updated by earlier iterations. The
                    // list length never changes, so the index from the original iteration still
                    // matches.
                    val tasks = routine.tasks.toMutableList()
                    if (updatedTask != null) {
                        tasks[index] = updatedTask
                        routine = routine.copy(tasks = tasks)
                    }
                }
                else -> {}
            }
            // Runs for every task, not only time tasks: a routine with three tasks yields three
            // emissions, and only the last holds all the changes.
            val updatedRoutines = routines.map {
                if (it.id == setOrCreateModifiableRoutine.routineId) routine else it
            }
            flowCollector.emit(EditableRoutineState(routine, updatedRoutines))
        }
        // With zero tasks the loop emitted nothing, so a single state with the original list is
        // sent here.
        if (routine.tasks.isEmpty()) {
            flowCollector.emit(EditableRoutineState(routine, routines))
        }
    }

    suspend fun onGeofenceTrigger(
        geofenceTriggers: GeofenceIdentifierData,
        chzLocation: GeofenceLocation,
        commandChannel: MutableSharedFlow<Any>,
    ) {
        val response = repository.triggerGeofence(geofenceTriggers, chzLocation)
        // The geofence result is reported only as an event, never as a state emission.
        if (!response.success) {
            commandChannel.tryEmit(
                PreheatStatus(
                    RoutineEvent.ROUTINE_GEOFENCE_NOT_TRIGGERED,
                    Keys.keyOf("Error_SomethingWentWrong_Title")
                )
            )
            return
        }

        commandChannel.tryEmit(
            PreheatStatus(
                RoutineEvent.ROUTINE_GEOFENCE_TRIGGERED,
                null
            )
        )
    }

    suspend fun saveRoutines(
        state: AppState,
        saveDiskIntent: DeviceInfo,
        flowCollector: FlowCollector<Any>,
        commandChannel: MutableSharedFlow<Any>,
    ) {
        // The intent's routine wins, then the current routine; if neither exists, nothing happens.
        val newRoutine = saveDiskIntent.routine ?: state.routinesState.currentRoutine ?: return
        val appliances = state.coreState.applianceState.appliances
        when {
            // A null or empty appliance list returns without any event, so the caller gets no
            // error message.
            appliances.isNullOrEmpty() -> return
            else -> {
                val response = repository.saveRoutine(
                    newRoutine,
                    appliances
                )
                if (!response.success) {
                    commandChannel.tryEmit(
                        PreheatStatus(
                            RoutineEvent.ROUTINE_NOT_ADDED,
                            Keys.keyOf("Snackbar_SaveTask_Err")
                        )
                    )
                    return
                }
                flowCollector.emit(ButtonVariant(true))
            }

        }
    }

}
