package app.provisioning.checks

import app.appliance.model2.SetupPhase
import app.setup2.ApplianceState

/** True while the appliance being set up goes through provisioning over AllJoyn. */
fun ApplianceState.isAlljyonProvisioning(): Boolean =
    screenFlow.applianceType == SetupPhase.PROVISIONING_ALLJYON
