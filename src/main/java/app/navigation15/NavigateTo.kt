/*
 * A UI event that asks for navigation to a destination route, flagged by needsProcessing; the
 * no-argument form is an empty, unflagged event.
 */
package app.navigation15

import app.screens2.UiEvent

data class NavigateTo(
    override val needsProcessing: Boolean,
    val destination: String,
) : UiEvent() {
    /** No navigation pending. */
    constructor() : this(false, "")
}
