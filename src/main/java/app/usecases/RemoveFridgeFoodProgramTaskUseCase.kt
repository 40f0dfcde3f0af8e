package app.usecases

import app.appliance.model.ApplianceType
import app.tasks2.TaskRepository

/** Removes a fridge food program task. */
class RemoveFridgeFoodProgramTaskUseCase(private val repository: TaskRepository) {

    /** True when the task was removed. */
    suspend operator fun invoke(applianceId: String, taskId: String): Boolean =
        repository.deleteTask(taskId, applianceId, null, ApplianceType.Fridge).success
}
