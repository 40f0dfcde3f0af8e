package app.onboarding

/** Which of a screen's two buttons is meant: the primary or the secondary one. */
enum class ButtonRole { PRIMARY, SECONDARY }
