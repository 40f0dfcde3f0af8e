/*
 * Holds the id of the routine to modify, which may be null.
 */
package app.routine

data class RoutineToModifyIds(
    val routineId: String?
)
