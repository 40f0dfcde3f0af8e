package buttons

/** The look of a button: its [variant], an optional size and its flags (as the caller builds it). */
class ButtonConfig(
    val variant: Any,
    val size: Any?,
    val flags: Int,
)

/** The link look of a button: text only, no container. */
object LinkVariant
