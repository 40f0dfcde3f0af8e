package app.onboarding

/**
 * The state of a screen that the backend describes: what it shows ([content], for example the
 * consent details of a consent screen; null while there is none) and the buttons at its foot.
 */
data class ScreenState(
    val content: Any? = null,
    val screenButtons: ScreenButtonsState = ScreenButtonsState(),
)
