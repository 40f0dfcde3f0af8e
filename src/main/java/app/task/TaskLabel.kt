package app.task

import app.connectivity2.LabelResolver
import app.screens2.buildDaySelection
import app.screens2.buildDaySelectionFromNames

/** The day selection of a task (TaskItem.settings), as the robot task mapper builds it. */
object TaskLabel {
    /** The days of a new task (with [details] as its rows): every day shown, none selected. */
    fun forDetails(languageService: LabelResolver, details: List<TaskDetail>): TaskListState =
        buildDaySelection(languageService, emptyList())

    /** The days of a stored task, by the day names it repeats on. */
    fun forSchedule(languageService: LabelResolver, dayNames: List<String>): TaskListState =
        buildDaySelectionFromNames(languageService, dayNames)
}
