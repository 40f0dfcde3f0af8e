/*
 * After a five-second delay, resolves the error body label through LabelResolver and shows it as
 * an INFO snackbar.
 */
package app.progress

import app.animation.LogLevel2
import app.api.Keys
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import kotlinx.coroutines.delay

class ErrorLogCoroutine(
    val logger: SnackbarController,
    val resources: LabelResolver
) {
    suspend fun run() {
        // If the coroutine is cancelled during this wait, no snackbar appears.
        delay(5000L)
        val logKey = Keys.keyOf("Error_SomethingWentWrong_Body")
        val message = resources.getString2(logKey)
        logger.showSnackbar(LogLevel2.INFO, message)
    }
}
