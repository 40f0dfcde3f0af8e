package app.usecases

import app.coldstorage.FoodProgram
import app.coldstorage.FoodProgramDescription2
import app.tasks2.TaskRepository

/** Changes the program or settings of a fridge food program task. */
class UpdateFridgeFoodProgramTaskUseCase(private val repository: TaskRepository) {

    /** True when the task was stored. */
    suspend operator fun invoke(
        applianceId: String,
        taskId: String,
        program: FoodProgram,
        description: FoodProgramDescription2,
    ): Boolean {
        val task = fridgeFoodProgramTask(applianceId, taskId, program, description)
        return repository.putTasks(task, listOf(task)).success
    }
}
