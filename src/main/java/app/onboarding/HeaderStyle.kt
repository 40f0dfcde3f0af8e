package app.onboarding

/** How a screen's header is drawn before its model has loaded: as a placeholder. */
enum class HeaderStyle { Placeholder }
