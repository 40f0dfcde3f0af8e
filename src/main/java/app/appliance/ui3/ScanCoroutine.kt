/*
 * Executes one step on the command channel. The step is a FruitB built from the navigation,
 * snackbar, label and permission-state inputs plus the value 2, wrapped in an ActionCallback with
 * 6. Unlike InitCoroutine, it does not ask for location settings first.
 */
package app.appliance.ui3

import androidx.navigation.NavController
import app.connectivity2.LabelResolver
import app.flow.CommandChannel
import app.snackbar.SnackbarController
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ScanCoroutine(
    private val repository : CommandChannel,
    private val navController: NavController,
    private val useCase: SnackbarController,
    private val config: LabelResolver,
    private val hasPermissionState : MutableState<AppliancePermissionState?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var action = FruitB(navController, useCase, config, hasPermissionState, 2)
        repository.execute(ActionCallback(action, 6))
    }
}
