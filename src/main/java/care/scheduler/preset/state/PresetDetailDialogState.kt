package care.scheduler.preset.state

/**
 * A dialog of the scheduler preset detail screen: the [dialog] it shows (null when none) and
 * whether it is visible ([isVisible]).
 */
data class PresetDetailDialogState(
    val dialog: Any? = null,
    val isVisible: Boolean = false,
)
