/*
 * Runs a start-up sequence as a suspend function of a coroutine scope. It first asks for the
 * location settings, using the context and the two flag states. It then wraps a FruitB built with
 * the value 1 in an ActionCallback with 0 and executes it on the command channel. That second step
 * starts only after requestLocationSettings returns.
 */
package app.appliance.ui3

import android.content.Context
import androidx.navigation.NavController
import androidx.compose.runtime.MutableState
import app.connectivity2.LabelResolver
import app.flow.CommandChannel
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import location.requestLocationSettings

private class InitCoroutine(
    private val repository : CommandChannel,
    private val context: Context,
    private val permissionState: MutableState<Boolean?>,
    private val promptState: MutableState<Boolean?>,
    private val navController: NavController,
    private val useCase: SnackbarController,
    private val config: LabelResolver,
    private val hasPermissionState : MutableState<AppliancePermissionState?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        requestLocationSettings(context, permissionState, promptState)

        var action = FruitB(navController, useCase, config, hasPermissionState, 1)
        repository.execute(ActionCallback(action, 0))
    }
}
