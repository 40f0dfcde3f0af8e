package app.uievent

import app.ui.UiEvent

/**
 * An empty actionLabel is the default when no label is given.
 */
data class ShowMessage(
    val needsProcessing: Boolean = false,
    val isError: Boolean = false,
    val isPersistent: Boolean = false,
    val message: String = "",
    val actionLabel: String = ""
) : UiEvent()
