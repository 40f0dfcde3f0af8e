package app.onboarding

/** An onboarding step screen's state: whether its next step is loading. */
data class OnboardingState(val isLoading: Boolean = false)
