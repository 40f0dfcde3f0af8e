package buttons

/**
 * The buttons at the foot of a screen: the [primary] one and an optional [secondary] one; a screen
 * without buttons leaves both null.
 */
data class ScreenButtonsState(
    val primary: ButtonState? = null,
    val secondary: ButtonState? = null,
)
