package app.routine

import app.automation.CommandMarker
import app.automation.Routine
import app.device.TimeFormatter
import app.routines.model.RoutineTask
import app.routines.model.TaskType
import java.time.LocalTime

/*
 * A routine's tasks in the form app.routine.RoutineRepository reads and sets them:
 * its triggers, each as a task of the trigger's kind whose config is the trigger's data.
 */

/** The routine's triggers as tasks, in their order. */
val Routine.tasks: List<RoutineTask>
    get() = triggers.map { RoutineTask(TaskType.valueOf(it.source.name), it.details) }

/** This routine with its triggers' data set from [tasks], position by position (a task whose config is no trigger data leaves that trigger as it is). */
fun Routine.copy(tasks: List<RoutineTask>): Routine = copy(
    triggers = triggers.mapIndexed { index, trigger ->
        (tasks.getOrNull(index)?.config as? CommandMarker)?.let { trigger.copy(details = it) } ?: trigger
    }
)

/** A new routine with nothing set yet, for the account of [accountState] (as [RoutineListSync] opens one). */
@Suppress("UNUSED_PARAMETER")
fun Routine.Companion.createEmpty(accountState: Any?): Routine = Routine()

/** The time of day now, to the minute ("HH:mm"), as a routine's time shows it. */
fun TimeFormatter.currentTime(): String = LocalTime.now().withSecond(0).withNano(0).toString()
