/*
 * Passes every event from the shared flow to handleOvenEvent with the navigator, snackbar state
 * and message host. A SharedFlow never completes, so invoke suspends until its coroutine is
 * cancelled.
 */
package app.oven2

import app.messages.MessageHost
import androidx.navigation.NavController as Navigator
import app.ovenui.handleOvenEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow
import androidx.compose.material3.SnackbarHostState

class OvenStateUpdateCoroutine(
    val events: SharedFlow<*>,
    val navigator: Navigator,
    val state: SnackbarHostState,
    val messageHost: MessageHost
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        events.collect { event ->
            handleOvenEvent(event, navigator, state, messageHost)
        }
    }
}
