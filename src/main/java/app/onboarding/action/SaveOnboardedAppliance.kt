package app.onboarding.action

import app.connectivity.OnboardedAJAppliance

/**
 * Onboarding command carrying one OnboardedAJAppliance as its data-class value.
 */
data class SaveOnboardedAppliance(
    val appliance: OnboardedAJAppliance,
) : OnboardingCommand()
