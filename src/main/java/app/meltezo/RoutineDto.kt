package app.meltezo

/**
 * One stored task (routine) of an appliance as the task cloud service returns it, and as the task
 * screens hold it while they edit it (TaskItem.taskEntity).
 *
 * The service part: [id]/[taskId], the appliance ([applianceId]), on/off state ([enabled]), the
 * schedule ([taskRef] with its cron, [start], [end]), the commands it sends ([command]) and the
 * group details of ECP tasks ([taskDetail]).
 * The list part, filled in when the task list is merged (TaskRepository.mergeTasks): the members
 * of a merged ECP group ([group]), whether the group has a start and an end entry ([hasStart],
 * [hasEnd]), the sort tag ([orderTag]) and the texts shown for it.
 */
data class RoutineDto(
    var id: String? = null,
    var applianceId: String? = null,
    var taskId: String? = null,
    var name: String? = null,
    var title: String? = null,
    var iconResName: String? = null,
    var enabled: Boolean? = null,
    var enableOverride: Boolean? = null,
    var timeDaysSettingsEnabled: Boolean? = null,
    var startTime: String? = null,
    var endTime: String? = null,
    var weekDays: List<String>? = null,
    var settingsPreview: List<Any?>? = null,
    var start: Start = Start(),
    var end: End = End(),
    var taskRef: TaskRef? = null,
    var command: Command? = null,
    var taskDetail: TaskDetail? = null,
    var group: List<RoutineDto>? = null,
    var hasStart: Boolean? = null,
    var hasEnd: Boolean? = null,
    var orderTag: TaskOrderTag? = null,
    var isStartRoutine: Boolean? = null,
) {
    /** Whether the task is on (the name the task screens use for [enabled]). */
    var isEnabled: Boolean?
        get() = enabled
        @JvmName("setIsEnabled") set(value) { enabled = value }

    /** The start and end entries of a merged ECP task (the name the fridge mappers use for [group]). */
    val children: List<RoutineDto>? get() = group

    /** The group details of the task (the name the dehumidifier mapper uses for [taskDetail]). */
    var detail: TaskDetail?
        get() = taskDetail
        set(value) { taskDetail = value }

    /** Whether the step may run at the same time as other steps (the dehumidifier task plan sets it). */
    var concurrent: Boolean? = null

    /** Whether the step is paused (the dehumidifier task plan sets it). */
    var paused: Boolean? = null

    /** Whether the task is locked against changes (the OCP routine repository sets it with the on/off state when it switches a wellbeing routine). */
    var locked: Boolean? = null
}
