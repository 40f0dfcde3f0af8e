/*
 * Suspending block that shows message once as a short snackbar with no action button. showSnackbar
 * waits for any snackbar already showing in that host state, and its returned result is ignored.
 */
package app.navigation9

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

public final class ShortSnackbarJobAlt(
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
