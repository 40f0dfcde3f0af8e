package app.comments

/**
 * What the user does on the holiday task editor, as its screen hands it to the view model
 * (TaskViewModel.dispatch): START saves the chosen time range after checking it, CLOSE leaves the
 * editor back to the tasks, UPDATE stores the selected time, REMOVE clears the task's timings.
 */
enum class TaskAction {
    START,
    CLOSE,
    UPDATE,
    REMOVE,
}
