package analytics

/** A screen as the analytics name it. */
data class ScreenInfo(val name: String)

/** The add-task screen (its analytics name is the entry's name, CYCLE.md ruling 2). */
object AddTaskScreen {
    val info = ScreenInfo("AddTaskScreen")
}

/** The edit-task screen (its analytics name is the entry's name, CYCLE.md ruling 2). */
object EditTaskScreen {
    val info = ScreenInfo("EditTaskScreen")
}
