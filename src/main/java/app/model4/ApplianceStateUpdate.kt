package app.model4

import app.wellbeing.reducer.Action2

/**
 * Sent when provisioning is retried for the appliance being provisioned (app.provisioning5's
 * ProvisioningCoordinator.retryProvisioning): [identifier] is that appliance's identifier.
 */
data class ApplianceStateUpdate(val identifier: String) : Action2
