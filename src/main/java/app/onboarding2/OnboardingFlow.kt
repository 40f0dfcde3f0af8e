package app.onboarding2

import app.provisioning5.ProvisioningCoordinator

/**
 * The setup's default flow (app.provisioning5.FeedHandlerCoroutine's handler for any other flow type, and
 * app.appliance4.ActionHandler's for the setup's start and outcome actions): the provisioning coordinator's own steps.
 */
class OnboardingFlow : ProvisioningCoordinator()
