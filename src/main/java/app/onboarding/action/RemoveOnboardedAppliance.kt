/*
 * Onboarding command that names one appliance by its non-null string id.
 */
package app.onboarding.action

data class RemoveOnboardedAppliance(
    val applianceId: String,
) : OnboardingCommand()
