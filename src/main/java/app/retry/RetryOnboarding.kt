package app.retry

import app.connectivity.OnboardedAJAppliance
import app.wellbeing.reducer.Action2

/**
 * Asks setup to onboard the AllJoyn [appliance] again after a retryable setup error, with the
 * count of enrolment attempts made so far.
 */
data class RetryOnboarding(val appliance: OnboardedAJAppliance) : Action2
