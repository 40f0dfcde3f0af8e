package app.setup2

import app.provisioning.entity.ProvisioningStatus

/** The cloud's provisioning status of the appliance being set up, as the poller last read it. */
data class ProvisioningStatusReceived(val applianceId: String, val status: ProvisioningStatus) : SetupEvent()
