package app.task

import app.device.WeekDay

/** The day selection of a task: one entry for each day of [TaskListState.days]. */
data class TaskListState(val selectableDays: List<SelectableDay>) {
    companion object {
        /** The days a task can run on, in the order the selection lists them. */
        val days: List<WeekDay> = WeekDay.entries
    }
}
