package app.taste

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/**
 * Shows [message] as a short snackbar of the taste screens, with no action label, suspending until
 * it is dismissed or cancelled.
 */
class TasteSnackbarCoroutine(
    private val snackbarHostState: SnackbarHostState,
    private val message: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(message, null, SnackbarDuration.Short)
    }
}
