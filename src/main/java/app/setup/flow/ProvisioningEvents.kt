package app.setup.flow

import app.cloud.CloudDetails
import app.setup2.SetupEvent

/** The scan for appliance networks is stopped. */
object ScanningStopped : SetupEvent()

/** Provisioning of the appliance [applianceId] starts. */
data class ProvisioningStarted(val applianceId: String) : SetupEvent()

/** Ask the cloud for the appliance of [cloudDetails]. */
data class ApplianceRequest(val cloudDetails: CloudDetails) : SetupEvent()
