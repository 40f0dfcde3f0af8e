/*
 * Edit state: a tank label plus save-button progress and enabled flags, both false by default.
 */
package app.pelrovo

data class EditLabelState(
    val tankLabel: String,
    val saveLabelButtonProgress: Boolean = false,
    val saveLabelButtonEnabled: Boolean = false,
)
