/*
 * Shows message in the given SnackbarHostState with short duration and no action label.
 * showSnackbar suspends until the snackbar is dismissed, waiting for any already showing, and its
 * SnackbarResult is discarded.
 */
package app.navigation9

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

public final class ShortSnackbarJob(
        private val snackbarHostState: SnackbarHostState,
        private val message: String,
) :
        suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snackbarHostState.showSnackbar(
                message,
                null,
                SnackbarDuration.Short
        )
    }
}
