/*
 * Copies the routines of an appliance's other tasks and sends them to the repository as one
 * update. It then turns the repository's success flag into a probe success or a failure outcome.
 */
package app.map.transform

import app.appliance.model.ApplianceType
import app.di10.ScopeRegistry
import app.meltezo.Command
import app.tasks2.TaskRepository
import app.viewmodel2.FlowViewModel
import app.support.FailureOutcome
import app.support.OneError
import app.support.ProbeResultSuccess
import app.map.transform.items
import app.map.transform.routines
import app.map.transform.value

class TransformFetcher(val service: TaskRepository) {
    /**
     * Task state is read from the FlowViewModel in the current scope. Null routines count as
     * empty. Each copy is disabled and not deletable, and any command is rebuilt with 1 and its
     * command list. Every update is sent as a Fridge appliance.
     */
    suspend fun fetchTransforms(applianceId: String, taskId: String) = ScopeRegistry.current().get<FlowViewModel>().value.taskState.items.filter {
        it.applianceId == applianceId && it.taskId != taskId
    }.flatMap { it.taskEntity.routines ?: listOf() }.map { it.copy(command = it.command?.let { c -> Command(1, c.commandsList) }, enabled = false, isDeletable = false) }
        .let { service.updateTasks(applianceId, it, ApplianceType.Fridge) }
        .let { if(it.success) ProbeResultSuccess else FailureOutcome(OneError(it.errorResponse?.message ?: "")) }
}
