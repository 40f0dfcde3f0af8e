package app.ui10

import app.cleaning.PassesOption
import app.task.TaskItem
import cleaning.CleaningRepetitionResolver

/** The pass choices that a robot's passes sheet offers. */
class PassesMode(private val available: List<PassesOption>) {
    /** The choices, in the order the sheet lists them. */
    fun options(): List<PassesOption> = available
}

/** The pass choices for the floors of [taskItem] on the robot [appliance]: every pass option. */
fun passesModeFor(appliance: CleaningRepetitionResolver, taskItem: TaskItem?): PassesMode =
    PassesMode(PassesOption.entries)
