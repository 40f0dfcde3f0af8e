package app.usecases

import app.coldstorage.FoodProgram
import app.coldstorage.FoodProgramDescription2
import app.task.TaskItem
import app.tasks2.TaskRepository

/** Adds a fridge food program task (the middle drawer's program for a time) to an appliance. */
class AddFridgeFoodProgramTaskUseCase(private val repository: TaskRepository) {

    /** True when the task was created. */
    suspend operator fun invoke(applianceId: String, program: FoodProgram, description: FoodProgramDescription2): Boolean =
        repository.createTask(fridgeFoodProgramTask(applianceId, null, program, description)).success
}

/** The task item of a fridge food program task: enabled, named after its program, with the program and its settings. */
internal fun fridgeFoodProgramTask(
    applianceId: String,
    taskId: String?,
    program: FoodProgram,
    description: FoodProgramDescription2,
): TaskItem = TaskItem(
    applianceId = applianceId,
    taskId = taskId,
    isEnabled = true,
    title = program.name,
    settings = program,
    details = description,
)
