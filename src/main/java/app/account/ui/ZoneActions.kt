package app.account.ui

import androidx.compose.material3.SnackbarHostState
import app.actions2.ActionViewModel
import app.feed3.FeedState
import app.snackbar.SnackbarMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Runs the home feed's actions while the screen is shown: each snackbar message among [events]
 * is shown on [snackbarHostState] (launched in [coroutineScope], so a long message does not hold
 * back the next events). [actionViewModel] and [feedState] are the screen's, for the actions that
 * need them.
 */
suspend fun runZoneActions(
    @Suppress("UNUSED_PARAMETER") actionViewModel: ActionViewModel,
    @Suppress("UNUSED_PARAMETER") feedState: FeedState,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    events: SharedFlow<Any>,
) {
    events.collect { event ->
        if (event is SnackbarMessage) {
            coroutineScope.launch { snackbarHostState.showSnackbar(event.message) }
        }
    }
}
