package app.screen2

import app.task.TaskItem

/**
 * What the task list sends its view model when a task card is used: open a task
 * ([SelectCavity], before navigating to it) or switch a task on or off ([SetCavityState]); each is a store action (the store's task
 * handler app.tasks.effects.TaskListSync stores a switched task).
 */
sealed interface CavityIntent : app.wellbeing.reducer.Action2 {
    data class SelectCavity(val item: TaskItem) : CavityIntent

    data class SetCavityState(val cavity: TaskItem, val enabled: Boolean) : CavityIntent
}
