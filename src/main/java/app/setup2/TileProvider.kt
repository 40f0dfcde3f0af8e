package app.setup2

import app.wellbeing.reducer.Action2

/**
 * Setup step: the result of confirming a pending ECP enrolment with the cloud (see
 * app.enrollment.ApplianceEnrollment.confirmEnrollment). [applianceName] carries the cloud's
 * error detail on failure and is normally null on success.
 */
data class TileProvider(
    val applianceId: String,
    val applianceName: String?,
    val isSuccessful: Boolean,
) : Action2
