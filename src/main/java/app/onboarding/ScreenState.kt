package app.onboarding

/**
 * The state of a screen that the backend describes: what it shows ([content], for example the
 * consent details of a consent screen; null while there is none), the buttons at its foot and the
 * screen it belongs to.
 */
data class ScreenState(
    val content: Any? = null,
    val screenButtons: ScreenButtonsState = ScreenButtonsState(),
    /** The screen this state belongs to ([ScreenId.NONE] where it is no account flow screen). */
    val id: ScreenId = ScreenId.NONE,
)
