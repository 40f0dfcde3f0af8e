package app.dispatch4

import androidx.compose.runtime.snapshotFlow
import collectors.StateCollector
import kotlinx.coroutines.CoroutineScope
import app.snackbar.SnackbarController
import androidx.compose.runtime.MutableState

class ApplianceCollector(
    val controller: SnackbarController,
    val state: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    // Collects snapshots of the controller's state into a collector bound to [state].
    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow reruns the kind 0 thunk whenever state read inside it changes, and emits
        // only values that differ. collect suspends until the calling scope is cancelled.
        snapshotFlow(SwitchThunk(0, controller)).collect(StateCollector(1, state))
    }
}
