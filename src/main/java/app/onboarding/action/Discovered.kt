/*
 * Onboarding command that carries one AJDiscoverResult as its data-class value.
 */
package app.onboarding.action

import app.provisioning.alljoyn.AJDiscoverResult

data class Discovered(
    val result: AJDiscoverResult,
) : OnboardingCommand()
