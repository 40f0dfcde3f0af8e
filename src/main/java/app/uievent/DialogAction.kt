package app.uievent

import app.dialog.ClickAction

/**
 * Pairs a button label with the action run when that button is clicked.
 */
data class DialogAction(
    val title: String,
    val onClickAction: ClickAction
)
