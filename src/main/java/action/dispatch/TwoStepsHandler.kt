package action.dispatch

import app.provisioning5.ProvisioningCoordinator

/**
 * The two-step setups' handler (app.provisioning5.FeedHandlerCoroutine's for TWO_STEPS_MAGIC and
 * TWO_STEPS_MANUAL): the provisioning coordinator's own steps.
 */
class TwoStepsHandler : ProvisioningCoordinator()
