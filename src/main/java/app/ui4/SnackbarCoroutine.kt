/*
 * Shows a success snackbar with the pending side effect's message, but only when the stored side
 * effect is a SnackbarSideEffect. It clears the shown flag first.
 */
package app.ui4

import androidx.compose.runtime.MutableState
import effects.SideEffect
import app.animation.LogLevel2 as SnackbarKind
import app.lifecycle.SnackbarSideEffect
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

class SnackbarCoroutine(
    private val snackbarHost: SnackbarController,
    private val snackbarState: MutableState<SideEffect?>,
    private val isSnackbarShown: MutableState<Boolean>
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        if (snackbarState.value is SnackbarSideEffect) {
            // The flag goes false before showSnackbar suspends.
            isSnackbarShown.value = false
            val sideEffect = snackbarState.value as SnackbarSideEffect
            snackbarHost.showSnackbar(SnackbarKind.SUCCESS, sideEffect.message)
        }
    }
}
