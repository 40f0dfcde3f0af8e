package app.onboarding.success

class OnboardingSuccessViewModel
