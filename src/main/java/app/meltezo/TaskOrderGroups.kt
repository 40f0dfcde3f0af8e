package app.meltezo

/** The order tags of ECP tasks (start, end, ungrouped and merged schedules); OCP tasks are apart. */
object TaskOrderGroups {
    val groups: Set<TaskOrderTag> = setOf(
        TaskOrderTag.ECP_START,
        TaskOrderTag.ECP_END,
        TaskOrderTag.ECP_NO_GROUP_ID,
        TaskOrderTag.ECP_SCHEDULE,
    )
}
