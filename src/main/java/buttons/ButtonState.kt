package buttons

/**
 * One button of a screen: its [label], whether it can be pressed, and the text read out for it by
 * accessibility services (null reads the label).
 */
data class ButtonState(
    val label: String,
    val enabled: Boolean = true,
    val contentDescription: String? = null,
)
