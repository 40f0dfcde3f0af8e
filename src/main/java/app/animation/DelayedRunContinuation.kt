/*
 * Suspends until a snackbar's dismiss time has passed and then dismisses it. It returns at once
 * when there is no snackbar.
 */
package app.animation

import androidx.compose.material3.SnackbarData

class DelayedRunContinuation(
    private val onFinished: SnackbarData?,
    private val delay: CustomSnackbarVisuals?,
) {
    suspend fun run() {
        onFinished ?: return
        val now = System.currentTimeMillis()
        val finishAt = delay?.dismissTime
        // The wait is the dismiss time minus now. A dismiss time 1000 ms in the past gives -1000,
        // so delay returns at once.
        val duration = when {
            finishAt == null -> 5000L
            finishAt == Long.MAX_VALUE -> Long.MAX_VALUE
            else -> finishAt - now
        }
        // Without a dismiss time the snackbar is dismissed after five seconds
        kotlinx.coroutines.delay(duration)
        onFinished.dismiss()
    }
}
