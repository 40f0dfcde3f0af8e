package app.navigation

/**
 * The close button of a screen's top bar: what happens when the user taps it (for example leave
 * the flow or pop the back stack).
 */
data class CloseAction(
    val onClick: () -> Unit,
)
