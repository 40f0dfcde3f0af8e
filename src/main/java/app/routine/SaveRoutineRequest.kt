package app.routine

import app.automation.Routine

/**
 * The routine editor's save request as the OCP routine repository (RoutineRepository2.saveRoutine)
 * reads it: the routine to store, or null to store the routine selected in the state.
 */
interface SaveRoutineRequest {
    val routine: Routine?
}
