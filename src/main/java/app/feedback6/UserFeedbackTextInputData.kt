/*
 * Module-internal holder for a single text value from a feedback text input.
 */
package app.feedback6

internal data class UserFeedbackTextInputData(
    val text: String
)
