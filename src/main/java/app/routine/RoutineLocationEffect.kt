/*
 * A one-off effect reporting a location lookup's status; in RoutineResultLambda the result is
 * non-null only with SUCCESS.
 */
package app.routine

import app.device.LocationSuccess
import app.appliance.location.StatusMessage
import app.wellbeing.reducer.CareStoreEffect

data class RoutineLocationEffect(
    val resultType: StatusMessage,
    val result: LocationSuccess?,
) : CareStoreEffect
