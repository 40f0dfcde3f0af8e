package app.wifi

import app.niu.ProvisioningRequest
import app.wellbeing.reducer.Action2

/**
 * Asks the setup to update the enrolment provider of the appliance being set up over its Wi-Fi
 * link, with [request] (the enrolment payload the setup built for the appliance).
 */
data class UpdateEnrolmentProvider(val request: ProvisioningRequest) : Action2
