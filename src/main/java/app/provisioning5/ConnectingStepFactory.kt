package app.provisioning5

import app.setup2.ApplianceState
import app.setup2.ConnectionStepUpdated

/** The connection step the setup records when it sends the appliance to the home network. */
object ConnectingStepFactory {

    /** The appliance's onboarding starts: its first connection step (1, "Onboarding_started" in the setup log). */
    fun build(state: ApplianceState): ConnectionStepUpdated = ConnectionStepUpdated(1)
}
