package app.account.ui

import androidx.compose.material3.SnackbarHostState
import app.actions2.ActionViewModel
import app.feed3.FeedReload
import app.feed3.FeedState
import app.snackbar.SnackbarMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

/**
 * Runs the home feed's actions while the screen is shown: first the feed is reloaded (FeedReload, as
 * ZoneActionJob.kt's showReleaseNoteAndCollect sends it); then each snackbar message among [events]
 * is shown on [snackbarHostState] (launched in [coroutineScope], so a long message does not hold
 * back the next events). [actionViewModel] and [feedState] are the screen's, for the actions that
 * need them. A side effect for the screens (the feed's fetch error, app.feed3.FeedEffects) goes to the
 * feed's effect collector (app.dispatch.SuspendDispatchCollector kind 16, as showReleaseNoteAndCollect
 * hands it the store's effects), which shows a failed load's message.
 */
suspend fun runZoneActions(
    actionViewModel: ActionViewModel,
    @Suppress("UNUSED_PARAMETER") feedState: FeedState,
    coroutineScope: CoroutineScope,
    snackbarHostState: SnackbarHostState,
    events: SharedFlow<Any>,
) {
    actionViewModel.dispatch(FeedReload.instance)
    events.collect { event ->
        if (event is SnackbarMessage) {
            coroutineScope.launch { snackbarHostState.showSnackbar(event.message) }
        } else if (event is effects.SideEffect) {
            coroutineScope.launch { app.dispatch.SuspendDispatchCollector(16, ui.resources.MessageResources(), snackbarHostState).emit(event) }
        }
    }
}
