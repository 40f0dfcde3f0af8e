/*
 * Onboarding event carrying a non-null failure message, compared by value.
 */
package app.onboarding.action

data class DiscoveryFailed(val message: String) : OnboardingEvent()
