/*
 * A feedback event holding an optional snack-bar message, shaped the same as Error.
 */
package app.feedback5

data class Success(
    val snackBarMessage: String?
) : FeedbackEvent()
