package app.onboarding.action

import app.provisioning.alljoyn.AJEnrollRequest

/**
 * Onboarding command wrapping one AJEnrollRequest, compared and copied as data.
 */
data class SetEnrollmentProvider(
    val request: AJEnrollRequest,
) : OnboardingCommand()
