package robot

/** A robot cleaner as a task's settings name it: its [id]. */
interface RobotAppliance {
    val id: String
}
