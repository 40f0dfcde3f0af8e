package app.tabs

import app.task.TaskItem
import app.wellbeing.reducer.State

/** Immutable state of the robot vacuum task settings (AppState.rvcTaskState): the tasks being edited. */
data class FeatureToggleUserSerializer(val tasks: List<TaskItem> = emptyList()) : State
