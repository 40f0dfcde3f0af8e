/*
 * Loads, saves, deletes, adds and enables or disables routines through RoutineRemoteSource, and
 * reports the results on two outputs. A FlowCollector receives list-state updates and loading
 * markers, and a CommandChannel receives one-off RoutineEventMessage notices for errors and
 * successes. The save, delete, add and disable paths read the routine and appliances from AppState
 * and take the applianceId of the routine's first action. They map that id to a DeviceModel with
 * resolveApplianceType and turn the routine into a RoutineDto whose tasks come from RoutineMapper
 * and ApplianceListBuilder. fetchRoutines passes successful responses to publishSaveResult, which
 * merges the returned data with the appliances before emitting. The repository keeps no state of
 * its own between calls.
 */
package app.routine

import app.analytics.AnalyticsEvent
import app.tasks2.TaskApiResponse as ApiResponse
import app.api.Keys
import app.appliance.model.Appliance
import app.appliance.model.ApplianceType
import app.automation.Routine
import app.automation.RoutineMapper
import app.capabilities2.WellbeingAc
import app.care.debugmenu.AppState
import app.connectivity2.TrackingDispatcher
import app.flow.CommandChannel2 as CommandChannel
import app.devicecommands.ApplianceTypeCatalog
import app.devicecommands.DeviceModel
import app.dispatch9.EventMapper
import app.routines.RoutineRemoteSource
import app.screens2.buildTaskModel
import app.meltezo.RoutineDto
import app.tasks.ApplianceUtils
import app.task.TaskItem
import wellbeing.WellbeingDehumidifier
import app.ui10.ApplianceListBuilder
import app.ui10.ListOps
import kotlinx.coroutines.flow.FlowCollector

/**
 * The only field is remoteSource. Every other input, including the app state and both output
 * targets, is passed into each call.
 */
class RoutineRepository2(
    private val remoteSource: RoutineRemoteSource
) {
    /**
     * An appliance counts as supported when the id of its calneTec is listed in
     * routinesState.applianceTypeIds. Only those appliances are sent to the remote fetch.
     */
    suspend fun fetchRoutines(
        appState: AppState,
        flag: ApplianceFlag,
        flow: FlowCollector<Any>,
        channel: CommandChannel<Any>
    ) {
        val appliances = appState.coreState.applianceState.appliances
        val supportedAppliances = appliances?.filter { appliance ->
            appState.routinesState.applianceTypeIds.contains(appliance.calneTec?.id)
        }
        // This value is never reassigned here. publishSaveResult receives it as the state to show
        // when the fetch returns no routines.
        var routineListState = RoutineListState.ROUTINES_SUPPORTED_APPLIANCES_PRESENT
        // This branch returns after emitting the no-appliances state, so a null or empty
        // `appliances` stops the call before the remote fetch.
        if (appliances.isNullOrEmpty()) {
            flow.emit(
                RoutineListUpdate(
                    routineListState = RoutineListState.NO_APPLIANCES,
                    routines = emptyList()
                )
            )
            return
        }
        // Because appliances is non-empty by this point, the filter result is non-null and this
        // only narrows the type. An empty filtered list still goes on to the remote call.
        supportedAppliances ?: return
        val response = remoteSource.fetchRoutines(supportedAppliances)
        if (response.success) {
            // flag.isNewRoutine decides whether publishSaveResult announces ROUTINE_ADDED or
            // ROUTINE_UPDATED.
            publishSaveResult(response, supportedAppliances, flow, channel, flag.isNewRoutine, routineListState)
        } else {
            // On a failed fetch, the screen is first put into the supported-appliances state with
            // no routines, and then the generic error message is sent.
            flow.emit(
                RoutineListUpdate(
                    routineListState = RoutineListState.ROUTINES_SUPPORTED_APPLIANCES_PRESENT,
                    routines = emptyList()
                )
            )
            channel.send(
                RoutineEventMessage(
                    RoutineEvent.FETCH_ROUTINE_ERROR,
                    Keys.keyOf("Error_SomethingWentWrong_Title")
                )
            )
        }
    }

    suspend fun publishSaveResult(
        response: ApiResponse,
        supportedAppliances: List<Appliance>,
        flow: FlowCollector<Any>,
        channel: CommandChannel<Any>,
        isNewRoutine: Boolean,
        routineListState: RoutineListState
    ) {
        // This notice goes out before the response data is inspected, so it is sent even when the
        // data turns out empty or an error response is present.
        channel.send(
            RoutineEventMessage(
                event = if (isNewRoutine) RoutineEvent.ROUTINE_ADDED else RoutineEvent.ROUTINE_UPDATED
            )
        )
        // No routines returned: publish the given list state with an empty list
        if ((response.data as Collection<*>?).isNullOrEmpty()) {
            flow.emit(
                RoutineListUpdate(
                    routineListState = routineListState,
                    routines = emptyList()
                )
            )
            flow.emit(
                LoadRoutinesDone(emptyList())
            )
            return
        }
        // With data present and no errorResponse, the routines are merged with supportedAppliances
        // by ListOps.combine and passed through curated(). The result is emitted twice: as a
        // ROUTINES_LIST update and as LoadRoutinesDone. When errorResponse is set, no list update
        // is emitted; only the error notice and an empty LoadRoutinesDone go out.
        if (response.errorResponse == null) {
            (response.data as List<Any>?)?.let { data ->
                ListOps.combine(list = data, constants = supportedAppliances)
                    .curated()
                    .let {
                        flow.emit(RoutineListUpdate(RoutineListState.ROUTINES_LIST, it))
                        flow.emit(LoadRoutinesDone(it))
                    }
            }
        } else {
            channel.send(
                RoutineEventMessage(
                    RoutineEvent.FETCH_ROUTINE_ERROR,
                    Keys.keyOf("Error_SomethingWentWrong_Title")
                )
            )
            flow.emit(LoadRoutinesDone(emptyList()))
        }
    }

    companion object {
        @JvmStatic
        fun resolveApplianceType(
            selectedAppId: String?,
            appliances: List<Appliance>?
        ): DeviceModel {
            // The first appliance whose id equals selectedAppId decides the model. For example, a
            // matching WellbeingAc gives AC1 and a WellbeingDehumidifier gives DH1. A null list,
            // no match, or any other appliance class gives Unknown.
            val selectedAppliance = appliances?.firstOrNull { it.id == selectedAppId }
            return when (selectedAppliance) {
                is WellbeingAc -> DeviceModel.AC1
                is WellbeingDehumidifier -> DeviceModel.DH1
                else -> DeviceModel.Unknown
            }
        }
    }

    suspend fun saveRoutine(
        appState: AppState,
        request: SaveRoutineRequest,
        flow: FlowCollector<Any>,
        channel: CommandChannel<Any>
    ) {
        // A routine carried in the request takes priority over the selected routine in state.
        val routine = request.routine ?: appState.routinesState.selectedRoutine
        val appliances = appState.coreState.applianceState.appliances
        val selectedAppId = routine?.actions?.getOrNull(0)?.properties?.applianceId
        val deviceModel = resolveApplianceType(selectedAppId, appliances)
        val controlConstraints = ApplianceTypeCatalog.types
        val applianceMaxTasks = Routine.defaultSettings
        val taskList = routine?.let {
            ApplianceListBuilder.build(
                RoutineMapper.toTaskList(
                    it,
                    true
                ), routineApplianceType = deviceModel
            )
        }
        // selectedAppId is passed both as the first positional argument and as applianceId.
        val routineDto = RoutineDto(
            selectedAppId,
            applianceId = selectedAppId,
            tasks = taskList
        )
        // The Unsupported fallback applies when `appliances` is null, no appliance matches the
        // routine's id, or the matched appliance has no type.
        val applianceType = appliances?.firstOrNull { it.id == routineDto.applianceId }?.type ?: ApplianceType.Unsupported
        // Nothing is saved or reported when the appliance list is null.
        appliances ?: return
        val taskToSave = routineDto.buildTaskModel(appliances)
        // A delete call is made only for a routine whose metadata carries eventOcpIds. Those ids
        // are sent together with the task id, which becomes an empty string when null, and the
        // type of the appliance matching the task.
        val deleteResponse = if (routine != null && routine.metadata?.eventOcpIds != null) {
            val eventIds = routine.metadata?.eventOcpIds?.map { it.eventId }
            remoteSource.deleteRoutine(
                applianceId = taskToSave.applianceId,
                taskId = taskToSave.taskId ?: "",
                eventIds ?: emptyList(), type = appliances.find { it.id == taskToSave.applianceId }?.type
                    ?: ApplianceType.Unsupported
            )
        } else null
        // Both a missing delete response (no routine or no eventOcpIds) and a failed delete end
        // the call without any message. The save is attempted only after a successful delete.
        if (deleteResponse?.success != true) return
        val response = remoteSource.saveRoutine(applianceType, routineDto, appliances)
        // Success only emits LoadingEvent(true). The list itself is not refreshed by this method.
        if (response.success) flow.emit(LoadingEvent(true))
        else
            channel.send(
                RoutineEventMessage(
                    RoutineEvent.ROUTINE_NOT_ADDED,
                    Keys.keyOf("Snackbar_SaveTask_Err")
                )
            )
    }

    suspend fun deleteRoutine(
        dispatchFlow: FlowCollector<Any>,
        eventChannel: CommandChannel<Any>,
        currentState: AppState
    ) {
        val routine = currentState.routinesState.selectedRoutine
        val appliances = currentState.coreState.applianceState.appliances
        val selectedAppId = routine?.actions?.getOrNull(0)?.properties?.applianceId
        val applianceType = resolveApplianceType(selectedAppId, appliances)
        val taskList = routine?.let {
            ApplianceListBuilder.build(
                RoutineMapper.toTaskList(
                    it,
                    true
                ), routineApplianceType = applianceType
            )
        }
        val routineDto = RoutineDto(
            selectedAppId,
            applianceId = selectedAppId,
            tasks = taskList
        )
        appliances ?: return
        val taskToDelete = routineDto.buildTaskModel(appliances)
        // As in saveRoutine, the remote delete runs only when the routine has eventOcpIds. Without
        // them, the next line returns silently.
        val deleteResponse = if (routine != null && routine.metadata?.eventOcpIds != null) {
            val eventIds = routine.metadata?.eventOcpIds?.map { it.eventId }
            remoteSource.deleteRoutine(
                applianceId = taskToDelete.applianceId,
                taskId = taskToDelete.taskId ?: "",
                eventIds ?: emptyList(), type = appliances.find { it.id == taskToDelete.applianceId }?.type
                    ?: ApplianceType.Unsupported
            )
        } else null
        deleteResponse ?: return
        if (!deleteResponse.success)
            eventChannel.send(
                RoutineEventMessage(
                    RoutineEvent.ROUTINE_NOT_DELETED,
                    Keys.keyOf("Snackbar_DeleteTask_Err")
                )
            )
        else {
            // The list is updated locally by dropping the routine with the deleted id instead of
            // fetching again. For example, three routines become two and are shown as
            // ROUTINES_LIST, while a single routine leaves an empty list and the
            // supported-appliances state. ROUTINE_DELETED is sent before this list update.
            val routines = currentState.routinesState.routines.filter { it.id != routine?.id }
            eventChannel.send(RoutineEventMessage(RoutineEvent.ROUTINE_DELETED))
            if (routines.isNotEmpty())
                dispatchFlow.emit(
                    RoutineListUpdate(
                        routineListState = RoutineListState.ROUTINES_LIST,
                        routines = routines
                    )
                )
            else dispatchFlow.emit(
                RoutineListUpdate(
                    routineListState = RoutineListState.ROUTINES_SUPPORTED_APPLIANCES_PRESENT,
                    routines = emptyList()
                )
            )
        }
    }

    suspend fun addRoutine(
        appState: AppState,
        dispatchFlow: FlowCollector<Any>,
        eventChannel: CommandChannel<Any>,
        tracker: TrackingDispatcher
    ) {
        // Adding requires a selected routine, and unlike the other paths it does not stop when the
        // appliance list is null.
        val routine = appState.routinesState.selectedRoutine ?: return
        val appliances = appState.coreState.applianceState.appliances
        val selectedAppId = routine.actions.getOrNull(0)?.properties?.applianceId
        val deviceModel = resolveApplianceType(selectedAppId, appliances)
        val controlConstraints = ApplianceTypeCatalog.types
        val applianceMaxTasks = Routine.defaultSettings
        val taskList = ApplianceListBuilder.build(
            RoutineMapper.toTaskList(
                routine,
                true
            ), routineApplianceType = deviceModel
        )
        // Only this path copies the routine's enabled flag into the DTO.
        val routineDto = RoutineDto(
            selectedAppId,
            applianceId = selectedAppId,
            tasks = taskList,
            enabled = routine.enabled
        )
        // Unsupported here as well when no appliance has the routine's applianceId.
        val applianceType = appliances?.firstOrNull { it.id == routineDto.applianceId }?.type ?: ApplianceType.Unsupported
        val response = remoteSource.addRoutine(routineDto, applianceType)
        if (response.success) {
            // The analytics payload starts with the routine name and the properties of the first
            // trigger. first() throws if the routine has no triggers.
            val genericProperties = buildMap<String, Any> {
                put("Name", routine.name)
                putAll(EventMapper.triggerProperties(routine.triggers.first()))
            }
            // Actions are numbered from 1, so two actions are passed to actionProperties with
            // indexes 1 and 2. When keys repeat, later entries overwrite earlier ones, and in the
            // + below, action properties override the generic ones.
            val actionProperties = routine.actions.withIndex().fold(mutableMapOf<String, Any>()) { acc, (index, action) ->
                acc.putAll(EventMapper.actionProperties(action, index + 1))
                acc
            }
            tracker.sendEvent(
                AnalyticsEvent(
                    4,
                    "Routine_Added",
                    genericProperties + actionProperties
                )
            )
            dispatchFlow.emit(LoadingEvent(true))
        } else eventChannel.send(
            RoutineEventMessage(
                RoutineEvent.ROUTINE_NOT_ADDED,
                Keys.keyOf("Snackbar_SaveTask_Err")
            )
        )
    }

    suspend fun disableRoutine(
        appState: AppState,
        event: SetEnabledRoutine,
        dispatchFlow: FlowCollector<Any>,
        eventChannel: CommandChannel<Any>
    ) {
        // A routine carried in the event takes priority over the selected routine in state.
        val routine = event.modifiedRoutine ?: appState.routinesState.selectedRoutine
        val appliances = appState.coreState.applianceState.appliances
        val selectedAppId = routine?.actions?.getOrNull(0)?.properties?.applianceId
        val applianceType = resolveApplianceType(selectedAppId, appliances)
        val taskList = routine?.let {
            ApplianceListBuilder.build(
                RoutineMapper.toTaskList(
                    it,
                    true
                ), routineApplianceType = applianceType
            )
        }
        val routineDto = RoutineDto(
            selectedAppId,
            applianceId = selectedAppId,
            tasks = taskList
        )
        val applianceTypeVal =
            appliances?.firstOrNull { it.id == routineDto.applianceId }?.type ?: ApplianceType.Unsupported
        appliances ?: return
        val taskModel = routineDto.buildTaskModel(appliances)
        val isWellbeingAppliance = ApplianceUtils.isWellbeingAppliance(taskModel.appliance?.type)
        val task = taskModel.taskEntity
        // For wellbeing appliances, every child of the task has both locked and enabled set to the
        // requested value. Other appliances' tasks are sent unchanged.
        if (isWellbeingAppliance)
            task.children?.forEach {
                it.locked = event.setEnabled
                it.enabled = event.setEnabled
            }
        val response = remoteSource.disableRoutine(applianceTypeVal, task = task, appliances)
        if (!response.success || response.data == null) eventChannel.send(
            RoutineEventMessage(
                RoutineEvent.FETCH_ROUTINE_ERROR,
                Keys.keyOf("Snackbar_DisableTask_Fail")
            )
        )
        else {
            // The returned data is treated as one TaskItem and merged with all appliances. If the
            // merge yields nothing, the method returns without emitting anything.
            val wellbeingList =
                ListOps.combine(list = listOf(response.data as TaskItem), constants = appliances)
            val shadingControl = wellbeingList.firstOrNull() ?: return
            // The updated routine replaces the entry with the same id, and list order is kept.
            // Entries with other ids stay as they were.
            val routines = appState.routinesState.routines.map {
                if (it.id == shadingControl.id) return@map shadingControl
                else return@map it
            }
            dispatchFlow.emit(RoutineListUpdate(RoutineListState.ROUTINES_LIST, routines))
            // LoadingEvent(false) follows the list update, and only on this success path.
            dispatchFlow.emit(LoadingEvent(false))
        }
    }
}
