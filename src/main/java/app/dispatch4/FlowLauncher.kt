/*
 * Collects the view model store's effects with an ActionEffectCollector, which gets the navigator,
 * snackbar, user state and view model; it returns only when that flow ends or the coroutine is
 * cancelled.
 */
package app.dispatch4

import app.snackbar.SnackbarController
import androidx.compose.runtime.MutableState
import effects.ActionEffectCollector
import routing.AppNavigator
import app.actions2.ActionViewModel

class FlowLauncher(
    val vm: ActionViewModel,
    val nav: AppNavigator,
    val snackbar: SnackbarController,
    val user: MutableState<*>,
) {
    suspend fun run() { vm.store.effects.collect(ActionEffectCollector(nav, snackbar, user, vm))
                }
}
