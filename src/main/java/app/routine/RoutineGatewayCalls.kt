package app.routine

import app.api.ApiResponse
import app.appliance.model.Appliance
import app.automation.Routine
import app.routines.GeofencePlaceCache
import app.routines.RoutineGateway

/*
 * The routine service's calls in the form app.routine.RoutineRepository makes them, with the
 * account's appliances. The program's [RoutineGateway] needs no appliance list:
 * it reads the routines' places from the geofence place cache, which these calls leave empty, as
 * [RoutineListSync] does.
 */

/** The user's routines. */
suspend fun RoutineGateway.getRoutines(appliances: List<Appliance>): ApiResponse<List<Routine>> =
    getRoutines(emptyList<GeofencePlaceCache>())

/** Stores [routine] as a new routine. */
suspend fun RoutineGateway.createRoutine(routine: Routine, appliances: List<Appliance>): ApiResponse<Routine> =
    createRoutine(routine, emptyList<GeofencePlaceCache>())

/** Stores [routine] switched on or off ([enabled]). */
suspend fun RoutineGateway.updateRoutine(enabled: Boolean, routine: Routine, appliances: List<Appliance>): ApiResponse<Routine> =
    setEnabledRoutine(enabled, routine, emptyList<GeofencePlaceCache>())

/** Stores the edited [routine] (PUT /update). */
suspend fun RoutineGateway.saveRoutine(routine: Routine, appliances: List<Appliance>): ApiResponse<Routine> =
    updateRoutine(routine, emptyList<GeofencePlaceCache>())
