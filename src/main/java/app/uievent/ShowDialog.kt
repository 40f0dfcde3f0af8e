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
) : UiEvent() {
    /** Whether the dialog is to be shown, under the name the consents screen reads it by. */
    val show: Boolean get() = isVisible

    /** The dialog's message, under the name the consents screen reads it by. */
    val text: String get() = description

    /** The dialog's icon (a drawable id); this event carries none. */
    val icon: Int? get() = null

    /** The dialog's buttons, under the name the consents screen reads them by. */
    val buttons: DialogActions get() = dialogActions
}
