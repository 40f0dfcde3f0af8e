/*
 * Onboarding command wrapping one AJOnboardRequest, compared and copied as a data class.
 */
package app.onboarding.action

import app.provisioning.alljoyn.AJOnboardRequest

data class Onboard(
    val request: AJOnboardRequest,
) : OnboardingCommand()
