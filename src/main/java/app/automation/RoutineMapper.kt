package app.automation

import app.meltezo.Command
import app.meltezo.Commands
import app.meltezo.RoutineDto
import app.meltezo.TaskRef
import app.model2.MetadataEntity
import app.model2.OcpIds
import app.model2.RoutineEntity
import kotlinx.serialization.json.JsonPrimitive

/**
 * A routine of an OCP appliance as the task service keeps it (app.routine.RoutineRepository2):
 * one task per start or stop action of the routine, each run at the time of the routine's time
 * trigger ([toTaskList]), and the routine read back from such tasks ([toRoutine]).
 *
 * A task starts or stops its appliance by its "ExecuteCommand" value, "1" or "0", as the task
 * list reads it (app.tasks2.TaskRepository.getTasks). The task's schedule is a cron
 * "seconds minutes hours ? * days *" as the task screens write it (app.ui11.CronHelper).
 */
object RoutineMapper {

    private const val EXECUTE = "ExecuteCommand"

    /**
     * The tasks of [routine]: one for each action that starts or stops an appliance (a reminder
     * runs no appliance), with the routine's name, on/off state and time. With [keepEventIds],
     * each task keeps the task service's id of the event that stored it (the routine's
     * metadata, in order), so that the service replaces it rather than adding one.
     */
    fun toTaskList(routine: Routine, keepEventIds: Boolean): List<RoutineDto> {
        val cron = routine.triggers
            .firstOrNull { it.source == TimeEventSource.Time }
            ?.let { cronOf(it.details as? TimeEventData) }
        val eventIds = routine.stored?.metadata?.eventOcpIds.orEmpty()
        return routine.actions
            .filter { it.type != CommandKind.Reminder && it.properties.applianceId != null }
            .mapIndexed { index, action ->
                RoutineDto(
                    id = if (keepEventIds) eventIds.getOrNull(index)?.eventId else null,
                    applianceId = action.properties.applianceId,
                    name = routine.name,
                    title = action.title,
                    iconResName = action.label,
                    enabled = routine.isEnabled,
                    taskRef = cron?.let { TaskRef(it) },
                    command = Command(
                        listOf(
                            Commands(
                                property = EXECUTE,
                                value = JsonPrimitive(if (action.type == CommandKind.Stop) "0" else "1"),
                            )
                        )
                    ),
                )
            }
    }

    /**
     * The routine that [tasks] (the tasks of one routine, as [toTaskList] makes them) stand for:
     * its id is the tasks' group ([app.meltezo.TaskDetail.groupId]) or the first task's id, its
     * name and on/off state the first task's, its time trigger the first task's schedule, one
     * start or stop action per task. The tasks' ids are kept as the routine's events
     * ([MetadataEntity.eventOcpIds]), which a change or a delete of the routine names.
     */
    fun toRoutine(tasks: List<RoutineDto>): Routine {
        val first = tasks.first()
        val id = first.taskDetail?.groupId ?: first.taskId ?: first.id.orEmpty()
        val name = first.taskDetail?.name ?: first.name ?: first.title.orEmpty()
        val cron = first.taskRef?.cron.orEmpty()
        val applianceId = first.applianceId.orEmpty()
        val enabled = first.enabled ?: true
        return Routine(
            id = id,
            name = name,
            isEnabled = enabled,
            triggers = listOf(RoutineTrigger(TimeEventSource.Time, timeOf(cron))),
            actions = tasks.map { task ->
                ControlEvent(
                    type = if (isStop(task)) CommandKind.Stop else CommandKind.Start,
                    properties = ActionProperties(applianceId = task.applianceId ?: applianceId),
                    label = task.iconResName,
                    title = task.title,
                )
            },
            stored = RoutineEntity(
                id,
                "",
                enabled,
                MetadataEntity(
                    name = name,
                    cron = cron,
                    applianceID = applianceId,
                    groupId = first.taskDetail?.groupId,
                    eventOcpIds = tasks.map {
                        OcpIds(it.id ?: it.taskId.orEmpty(), it.taskRef?.cron.orEmpty(), it.applianceId ?: applianceId)
                    },
                ),
                null,
                ArrayList(),
            ),
        )
    }

    /** Whether the task stops its appliance: its ExecuteCommand holds "0" and not "1". */
    private fun isStop(task: RoutineDto): Boolean {
        val value = task.command?.commandsList
            ?.firstOrNull { it?.property == EXECUTE }?.value?.toString().orEmpty()
        return !value.contains("1") && value.contains("0")
    }

    /** The cron of a time event: at its time ("HH:mm"), on its week days (every day without any). */
    private fun cronOf(time: TimeEventData?): String? {
        val parts = time?.time?.split(":") ?: return null
        val hours = parts.getOrNull(0)?.trim()?.toIntOrNull() ?: return null
        val minutes = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0
        val days = time.timeGroups?.days.orEmpty().joinToString(",").ifEmpty { "*" }
        return "0 $minutes $hours ? * $days *"
    }

    /** The time event of a task's cron (as [cronOf] writes it): its time and week days. */
    private fun timeOf(cron: String): TimeEventData {
        val fields = cron.trim().split(Regex("\\s+"))
        val hours = fields.getOrNull(2)?.toIntOrNull()
        val minutes = fields.getOrNull(1)?.toIntOrNull() ?: 0
        val time = hours?.let { "%02d:%02d".format(it, minutes) }
        val days = fields.getOrNull(5)?.takeIf { it != "*" && it != "?" }?.split(",").orEmpty()
        return TimeEventData(time, null, TimeGroups(days), null)
    }
}
