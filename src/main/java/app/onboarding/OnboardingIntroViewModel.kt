package app.onboarding

import androidx.lifecycle.ViewModel

/** The view model of the onboarding's intro screen. */
class OnboardingIntroViewModel : ViewModel()
