package app.tasks2

/** A task service answer, whatever its data (a task, the task list, or none): the repository reads it untyped. */
typealias TaskApiResponse = app.api.ApiResponse<Any?>
