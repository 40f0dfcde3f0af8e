package app.tasks

/** The outcome of a task operation that the tasks screen reacts to: the [error] it ended with. */
class TaskEvent(val error: Enum<*>)
