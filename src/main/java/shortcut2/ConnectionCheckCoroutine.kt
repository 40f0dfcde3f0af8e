/*
 * Suspending callback that does nothing when the view model has no current appliance, and pushes
 * ConnectionErrorLambda(28) into the state when the permission checker refuses that appliance.
 * Only when both checks pass does it call the delete use case with favoriteEdit.
 */
package shortcut2

import connectionerror.ConnectionErrorLambda
import kotlinx.coroutines.CoroutineScope
import app.flow12.Failure
import app.flow12.Success

/** Runs the delete use case for the edited favorite once the appliance allows it. */
class ConnectionCheckCoroutine(
    val viewModel: ShortcutEditViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val appliance = viewModel.currentAppliance() ?: return
        if (!viewModel.shortcutPermissionChecker.hasPermission(appliance)) {
            viewModel.updateState(ConnectionErrorLambda(28))
            return
        }
        when (val result = viewModel.deleteShortcutUseCase.execute(viewModel.favoriteEdit)) {
            is Failure -> result.error
            is Success -> result.data
        }
    }
}
