package panels

/** The close button of a panel's top bar: [onClose] runs when the user taps it. */
data class ClosePanelAction(
    val onClose: () -> Unit,
)
