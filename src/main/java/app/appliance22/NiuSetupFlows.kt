package app.appliance22

import app.provisioning5.ProvisioningCoordinator
import app.setup2.ApplianceState
import kotlinx.coroutines.flow.FlowCollector
import setup.ContinuePairing

/** The air purifiers' answers that the wellbeing setup does not handle itself go through the common setup. */
class AirPurifierSetupFlow : ProvisioningCoordinator()

/** The robot's answers that the wellbeing setup does not handle itself go through the common setup. */
class RobotSetupFlow : ProvisioningCoordinator()

/** The wellbeing setup's next steps. */
object SetupSteps {
    /** A setup request went through: the pairing goes on. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    suspend fun <T> continueSetup(collector: FlowCollector<T>, state: ApplianceState) =
        (collector as FlowCollector<Any?>).emit(ContinuePairing)
}
