/*
 * A UI event holding an error message for a snackbar, flagged by needsProcessing; the no-argument
 * form is an empty, unflagged event.
 */
package app.navigation15

import app.screens2.UiEvent

data class ShowErrorSnackbar(
    override val needsProcessing: Boolean,
    val message: String,
) : UiEvent() {
    /** No snackbar shown. */
    constructor() : this(false, "")
}
