package app.pairing

import app.provisioning5.ProvisioningCoordinator

/**
 * The pairing actions' flow as app.appliance4.ActionHandler builds it: [kind] 0 for the appliance events
 * (ApplianceEventBaseB), 1 for the setup requests (SetupRequest); both take the provisioning coordinator's own steps.
 */
class PairingProcessor(val kind: Int) : ProvisioningCoordinator()
