package app.tasks.flow

import app.wellbeing.reducer.Action2

/** Starts adding a task for the appliance [applianceId]: a new task where [taskId] is null, else a copy of that task. */
data class TaskAddEvent(val taskId: String?, val applianceId: String) : Action2
