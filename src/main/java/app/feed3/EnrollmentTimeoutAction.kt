package app.feed3

import app.wellbeing.reducer.Action2

/**
 * Tells the store that the appliance's enrolment did not finish in time: the status polling of
 * app/connectivity/EnrollmentTimeout.kt ran out before the appliance reported its provisioning.
 */
object EnrollmentTimeoutAction : Action2
