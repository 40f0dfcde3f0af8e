package app.consent.onboarding

import pollen.PollenType

/**
 * What the pollen onboarding pages (OnboardingStepsLambda, ConsentActionsLambda) ask of their
 * view model: finishing the onboarding, its location step, choosing pollen types, the consent row
 * (a tap on the row or its checkbox changes the consent) and the consent actions.
 */
interface OnboardingController {
    fun finishOnboarding()

    fun showOnboardingLocationStep()

    fun onTypeSelected(pollenType: PollenType)

    /** The consent row was tapped. */
    fun dismiss()

    fun toggleConsent(checked: Boolean)

    fun revokeConsent()

    fun manageConsent()
}
