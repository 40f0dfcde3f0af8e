package app.onboarding

class OnboardingViewModel
