package app.viewstate

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

/** Shows [message] in the snackbar host when it is set. */
class SaveCacheCoroutine(
    val message: String?,
    val snackbarHostState: SnackbarHostState
) : suspend (CoroutineScope) -> Unit {

    /**
     * A null message shows nothing; showSnackbar suspends until the snackbar is dismissed or
     * replaced.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (message != null) {
            snackbarHostState.showSnackbar(message)
        }
    }
}
