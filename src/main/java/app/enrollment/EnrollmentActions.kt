package app.enrollment

import app.wellbeing.reducer.Action2

/** Asks the enrollment flow to refresh the appliances once provisioning is done ([ApplianceEnrollment]). */
object PerformServiceCall : Action2

/** Tells that the appliance could not be registered with the cloud and is disconnected ([ApplianceEnrollment.sendRequest]). */
object ApplianceDisconnect : Action2

/** The pending enrollments of the list ([app.connectivity.PendingEnrollmentList.enrollmentList]). */
internal val app.connectivity.PendingEnrollmentList.appliances: List<app.connectivity.PendingEnrollmentData>?
    get() = enrollmentList
