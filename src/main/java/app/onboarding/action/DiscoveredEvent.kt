/*
 * Onboarding event holding an AJDiscoverResult; its toString prints it under the name Discovered.
 */
package app.onboarding.action

import app.provisioning.alljoyn.AJDiscoverResult

data class DiscoveredEvent(val result: AJDiscoverResult) : OnboardingEvent() {
    override fun toString(): String = "Discovered(result=$result)"
}
