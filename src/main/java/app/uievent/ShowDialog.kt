package app.uievent

import app.ui.UiEvent

/**
 * By default the dialog is hidden and has no buttons, since both actions are null.
 */
data class ShowDialog(
    val needsProcessing: Boolean = false,
    val isVisible: Boolean = false,
    val title: String = "",
    val description: String = "",
    val dialogActions: DialogActions = DialogActions(null, null)
) : UiEvent()
