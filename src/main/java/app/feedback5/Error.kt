/*
 * A feedback event with an optional snack-bar message; inside this package its name hides
 * kotlin.Error.
 */
package app.feedback5

data class Error(
    val snackBarMessage: String?
) : FeedbackEvent()
