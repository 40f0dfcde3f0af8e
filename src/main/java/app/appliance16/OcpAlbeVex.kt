package app.appliance16

import app.provisioning5.ProvisioningCoordinator

/**
 * The OCP setups' handler (app.provisioning5.FeedHandlerCoroutine's for OCP_MAGIC and
 * OCP_APPLIANCES): the provisioning coordinator's own steps.
 */
class OcpAlbeVex : ProvisioningCoordinator()
