package app.tasks.flow

import app.api.TextKey

/**
 * A task step's outcome for the screen ([state]), with the message to show ([message], or none).
 * TaskEffectHandler sends it to the store's shared flow; its shape clashes with [TaskAddEvent]'s.
 */
data class TaskAddEvent2(val state: TaskState, val message: TextKey?)
