package app.onboarding

import androidx.lifecycle.ViewModel

/** The view model of the onboarding's welcome screen. */
class OnboardingWelcomeViewModel : ViewModel()
