/*
 * Starts a sync on the command channel. It first dispatches LoadingEvent(false) to the action view
 * model. Then it executes a SyncTask built from the snackbar controller, the label resolver and 2,
 * wrapped in an ActionCallback with 5.
 */
package app.appliance.ui3

import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.flow.CommandChannel
import app.routine.LoadingEvent
import app.remote.ui.SyncTask
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

private class ScanStartCoroutine(
    private val eventDispatcher : ActionViewModel,
    private val repository : CommandChannel,
    private val useCase: SnackbarController,
    private val config: LabelResolver
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        eventDispatcher.dispatch(LoadingEvent(false))
        var task = SyncTask(useCase, config, 2)
        repository.execute(ActionCallback(task, 5))
    }
}
