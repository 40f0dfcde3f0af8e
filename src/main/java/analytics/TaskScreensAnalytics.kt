package analytics

/** A screen as the analytics name it. */
data class ScreenInfo(val name: String)

/** The add-task screen (its analytics name is the entry's name). */
object AddTaskScreen {
    val info = ScreenInfo("AddTaskScreen")
}

/** The edit-task screen (its analytics name is the entry's name). */
object EditTaskScreen {
    val info = ScreenInfo("EditTaskScreen")
}
