/*
 * Onboarding command wrapping one AJDiscoverRequest; data-class equality compares that request.
 */
package app.onboarding.action

import app.provisioning.alljoyn.AJDiscoverRequest

data class ConnectAndDiscover(
    val request: AJDiscoverRequest,
) : OnboardingCommand()
