package app.power

/**
 * The message dialog of the power level screen: shown while [visible], closable by the user when
 * [cancelable], with its [message] and the label of its action button.
 */
data class PowerLevelDialog(
    val visible: Boolean = false,
    val cancelable: Boolean = false,
    val message: String = "",
    val actionLabel: String = "",
)
