package app.onboarding

import androidx.lifecycle.ViewModel

/** The view model of an onboarding step screen. */
class OnboardingStepViewModel : ViewModel()
