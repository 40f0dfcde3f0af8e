/*
 * Collects the view model's state flow and hands every value to an EventCollector in kind 0, which
 * writes results into the given MutableState objects. Typed as suspend (CoroutineScope) -> Unit,
 * it fits where launch expects its block and stays suspended in collect while collection lasts.
 */
package app.appliance.nav

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.appliance.location.StatusMessage
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

class CollectEventsJob(
    val label: ActionViewModel,
    val eventSource: ActivityResultLauncher<String>,
    val snackbarHostField: SnackbarController,
    val navigatorField: LabelResolver,
    val onDismiss: () -> Unit,
    val loadingState: MutableState<StatusMessage>,
    val visibleState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = label.scope.stateFlow
        // Positional order maps onto the primary constructor: onDismiss becomes the snackbar
        // action and visibleState receives the isError flag.
        val event = EventCollector(
            eventSource,
            snackbarHostField,
            navigatorField,
            onDismiss,
            loadingState,
            visibleState,
            0
        )
        flow.collect(event)
    }
}
