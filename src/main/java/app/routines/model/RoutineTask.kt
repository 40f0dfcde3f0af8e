package app.routines.model

/** One task of a routine, as app.routine.RoutineRepository reads a routine's triggers: its kind ([type]) and its data ([config]). */
data class RoutineTask(
    val type: TaskType,
    val config: Any? = null,
)
