/*
 * Implements a suspending function of a coroutine scope that collects the action handler's
 * accountSettings into a SyncTask built from the snackbar controller and label resolver; invoke
 * returns when collect returns.
 */
package app.about

import app.actions2.ActionViewModel
import kotlinx.coroutines.CoroutineScope
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import app.remote.ui.SyncTask
import app.ui10.accountSettings

class AboutLoadCoroutine(
    private val actionViewModel: ActionViewModel,
    private val snackbarController: SnackbarController,
    private val labelResolver: LabelResolver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        actionViewModel.actionHandler.accountSettings.collect(
            SyncTask(snackbarController, labelResolver, 4)
        )
    }
}
