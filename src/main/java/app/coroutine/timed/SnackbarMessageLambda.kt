/*
 * Passes each message to the info snackbar helper with the held scope and host state; kind is
 * stored but never changes the call.
 */
package app.coroutine.timed

import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope as ActionHandler
import app.navigation12.NavigationSnackbars as NavigationScreens

class SnackbarMessageLambda(val scope: ActionHandler, val snackbarHostState: SnackbarHostState, val kind: Int) : Function1<String, Unit> {
    override fun invoke(p1: String) {
        val message = p1
        NavigationScreens.showInfoSnackbar(scope, message, snackbarHostState)
    }
}
