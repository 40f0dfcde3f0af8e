package app.meltezo

/**
 * A routine of the task service as the OCP routine repository (app.routine.RoutineRepository2)
 * builds it: its [id], the appliance it belongs to, its [tasks] (the routine's start and stop
 * tasks, held as the routine's group, [RoutineDto.children]) and its on/off state.
 */
fun RoutineDto(
    id: String?,
    applianceId: String?,
    tasks: List<RoutineDto>?,
    enabled: Boolean? = null,
): RoutineDto = RoutineDto(id = id, applianceId = applianceId, enabled = enabled, group = tasks)
