/*
 * Shows cacheKey as a short snackbar on repository when invoked, suspending until it is dismissed;
 * the scope argument is unused.
 */
package app.coroutine.timed

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import kotlinx.coroutines.CoroutineScope

class TimedFetchLambda(
    val repository: SnackbarHostState,
    val cacheKey: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        repository.showSnackbar(cacheKey, duration = SnackbarDuration.Short)
    }
}
