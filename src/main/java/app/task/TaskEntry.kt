package app.task

/** An entry of a task list that is shown by its [name]. */
interface TaskEntry {
    val name: String
}
