package app.uievent

/**
 * Either button may be null, so a dialog can show one, two or no buttons.
 */
data class DialogActions(
    val cancel: DialogAction?,
    val confirm: DialogAction?
) {
    /** The cancel button, under the name the consents screen reads it by. */
    val dismiss: DialogAction? get() = cancel
}
