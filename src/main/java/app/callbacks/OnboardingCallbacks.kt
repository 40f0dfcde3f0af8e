package app.callbacks

/** The onboarding reducer's callbacks; [kind] says which set (the setup reducer passes 7). */
class OnboardingCallbacks(val kind: Int)
