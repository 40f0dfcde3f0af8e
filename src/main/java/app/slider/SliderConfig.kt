package app.slider

/**
 * A settings slider: its [range] (no slider is drawn while it is null), whether it only shows its
 * value ([readOnly]) or is [enabled] at all, and the handler that gets each new whole value.
 */
class SliderConfig(
    val range: SliderRange?,
    val readOnly: Boolean = false,
    val enabled: Boolean = true,
    val onValueChange: (Int) -> Unit,
)
