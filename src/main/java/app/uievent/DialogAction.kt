package app.uievent

import actions.ClickAction

/**
 * Pairs a button label with the action run when that button is clicked.
 */
data class DialogAction(
    val title: String,
    val onClickAction: ClickAction
) {
    /** A button built from its label and what its click runs (the form most callers use). */
    constructor(label: String, onAction: () -> Unit) : this(label, ClickAction(onAction))

    /** The button's label, under the name other callers give it. */
    val label: String get() = title

    /** The button's label, under the name the consents screen reads it by. */
    val text: String get() = title

    /** What the button's click runs, under the name the consents screen reads it by. */
    val onClick: ClickAction get() = onClickAction
}
