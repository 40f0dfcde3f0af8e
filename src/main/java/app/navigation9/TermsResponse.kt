package app.navigation9

import app.snackbar.SnackbarController
import app.snackbar.SnackbarType

/**
 * The snackbar callbacks of the account linking (kind 2) and voice assistant (kind 1) routes:
 * each shows the message it is handed through [snackbar], as information.
 */
class TermsResponse(
    private val snackbar: SnackbarController,
    val kind: Int,
) : suspend (String) -> Unit {
    override suspend fun invoke(message: String) {
        snackbar.show(SnackbarType.INFO, message)
    }
}
