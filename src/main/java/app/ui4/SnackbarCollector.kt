/*
 * Shows a success snackbar when the pending side effect is a SnackbarMessage; null or any other
 * effect does nothing.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import app.snackbar.SnackbarController
import app.snackbar.SnackbarMessage
import presentation.SideEffectEvent as SnackbarSideEffect
import app.animation.LogLevel2

class SnackbarCollector(
    private val snackbarController: SnackbarController,
    private val snackbarEffectState: MutableState<SnackbarSideEffect?>,
    private val shownState: MutableState<Boolean>,
) {
    fun collect() {
        if (snackbarEffectState.value is SnackbarMessage) {
            // Only shownState is cleared; the effect state is not reset, so calling collect again
            // shows the message again.
            shownState.value = false
            snackbarController.showSnackbarWithDefaults(
                level = LogLevel2.SUCCESS,
                message = (snackbarEffectState.value as SnackbarMessage).message,
            )
        }
    }
}
