/*
 * Toggles one task's enabled state and pushes task lists to the collector in two steps. It first
 * emits an optimistic list carrying the new flag, then saves through TaskRepository.putTasks.
 * After the save it emits either the saved result or a reverted list. Failures also send a
 * snackbar event on the shared channel. The event must be a FillElementCompanion, and the task
 * lists are read from both coreState and taskState of the same store.
 */
package app.tasks.flow

import app.api.Keys
import app.appliance.catalog.ApplianceModel
import app.care.debugmenu.AppState
import app.meltezo.TaskRef
import app.task.TaskItem
import app.task.mapper.buildTaskModel
import app.tasks.effects.TaskEffectHandler
import app.tasks2.TaskRepository
import app.ui11.CronSchedules as CronHelper
import app.wellbeing.reducer.Action2
import app.tasks.ApplianceUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class TaskListUpdater(private val store: AppState, private val repository: TaskEffectHandler, private val channel: MutableSharedFlow<Any>, private val event: Action2) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // This core list feeds both putTasks and buildTaskModel. When it is null or empty, nothing
        // is saved and no list is emitted.
        val tasks = store.coreState.data.tasks
        var updatedTask: TaskItem
        // The optimistic update mutates the shared task entity; a failed save restores this copy.
        val previousEntity = (event as FillElementCompanion).task.taskEntity.copy()
        if (tasks != null && tasks.isNotEmpty()) {
            // Apply the new enabled state locally before it is persisted
            val instant = Clock.System.now()
            val formatted = CronHelper.formatCron(instant.toLocalDateTime(TimeZone.currentSystemDefault()))
            // The cron text comes from the device's local time zone, and the reference is tagged
            // with that same zone.
            val taskRef = TaskRef(formatted, TimeZone.currentSystemDefault().id)
            val selected = event as FillElementCompanion
            // Data class copy is shallow, so updatedTask shares its taskEntity with the event's
            // task. The writes below therefore also change the entity that is saved later.
            updatedTask = selected.task.copy(isEnabled = selected.enabled)
            updatedTask.taskEntity.enabledFlag = selected.enabled
            updatedTask.taskEntity.isEnabled = selected.enabled
            updatedTask.taskEntity.taskRef = taskRef
            updatedTask.taskEntity.detail?.flag = false
            val calneTec = updatedTask.appliance
            // For wellbeing appliances the child items get the same flags and reference. For other
            // appliances, only the parent entity changes.
            if (ApplianceUtils.isWellbeingAppliance(calneTec?.let { it.type })) {
                updatedTask.taskEntity.items?.forEach { entity: app.task.entity.TaskItemEntity ->
                    entity.enabledFlag = selected.enabled
                    entity.isEnabled = selected.enabled
                    entity.taskRef = taskRef
                }
            }
            val current = updatedTask
            // The task is replaced by uniqueId. If no entry matches, the emitted list is
            // unchanged.
            val updated = store.taskState.tasks.map { if (it.uniqueId == updatedTask.uniqueId) current else it }
            collector.emit(TaskListEvent(WellbeingDehumidifierAlertEntity.TASKS_LIST, updated))
        } else {
            val error = AvailableLanguagesContinuation(Instruction.FETCH_TASKS_ERROR, Keys.keyOf("Snackbar_DisableTask_Fail"))
            channel.emit(error)
            return
        }

        val request = event as FillElementCompanion
        // The entity copy is shallow too, so the items list is copied element by element. Setting
        // flags on it then leaves the shared entity's items untouched.
        val reconfigured = request.task.copy(isEnabled = request.enabled, taskEntity = request.task.taskEntity.copy())
        // This copy, with its own routine and items, is emitted only for the Yushan branch after a
        // successful save.
        reconfigured.taskEntity.items = request.task.taskEntity.items?.map { it.copy() }
        reconfigured.taskEntity.items?.forEach { entity: app.task.entity.TaskItemEntity ->
            entity.enabledFlag = request.enabled
            entity.isEnabled = request.enabled
        }
        val candidate = request.task.copy(isEnabled = request.enabled)
        val appliance = candidate.appliance
        // Yushan tasks get their capabilities recomputed before saving. Every other model is saved
        // as-is, with the entity already mutated above.
        val uncommitted = if (appliance?.details?.modelName == ApplianceModel.Yushan.modelName) {
            candidate.copy(capabilities = candidate.resolveCapabilities(appliance, true))
        } else {
            candidate
        }
        // The save receives the whole core task list along with the changed task.
        val result = (repository.source as TaskRepository).putTasks(uncommitted, tasks)
        val successItem = result.data
        if (result.success && successItem != null) {
            val updatedList = store.taskState.tasks.map { if (it.uniqueId == successItem.uniqueId) successItem else it }
            // This branch runs when no task in the current list carries the saved item's uniqueId.
            // A full model is built from the saved entity and placed by matching title instead.
            if (updatedList.filter { it.uniqueId == successItem.uniqueId }.isEmpty()) {
                val fullTask = buildTaskModel(successItem.taskEntity, tasks)
                val listWithFullTask = updatedList.map { if (it.title == fullTask.title) fullTask else it }
                collector.emit(TaskListEvent(WellbeingDehumidifierAlertEntity.TASKS_LIST, listWithFullTask))
                return
            }
            // For Yushan, the locally built reconfigured copy is emitted instead of the returned
            // item.
            if (successItem.appliance?.details?.modelName == ApplianceModel.Yushan.modelName) {
                val localList = store.taskState.tasks.map { if (it.uniqueId == reconfigured.uniqueId) reconfigured else it }
                collector.emit(TaskListEvent(WellbeingDehumidifierAlertEntity.TASKS_LIST, localList))
                return
            }
            collector.emit(TaskListEvent(WellbeingDehumidifierAlertEntity.TASKS_LIST, updatedList))
            return
        } else {
            // Saving failed: restore the previous enabled state and report the error
            updatedTask = request.task.copy(isEnabled = !request.enabled, taskEntity = previousEntity)
            val reverted = updatedTask
            val revertedList = store.taskState.tasks.map { if (it.uniqueId == updatedTask.uniqueId) reverted else it }
            collector.emit(TaskListEvent(WellbeingDehumidifierAlertEntity.TASKS_LIST, revertedList))
            // The error goes to the channel, not the collector, and only after the reverted list
            // has been emitted.
            val final = AvailableLanguagesContinuation(Instruction.FETCH_TASKS_ERROR, Keys.keyOf("Snackbar_DisableTask_Fail"))
            channel.emit(final)
            return
        }
    }
}
