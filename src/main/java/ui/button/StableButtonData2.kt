package ui.button

/** A button of a button pair as the save/cancel showcase gives it: its [text], whether it is [enabled], and its [onClick]. */
data class StableButtonData2(
    val text: String,
    val enabled: Boolean,
    val progress: Boolean = false,
    val onClick: () -> Unit,
)
