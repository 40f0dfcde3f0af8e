/*
 * Collects the given shared flow as long as the calling coroutine stays active, since collecting a
 * shared flow never completes normally. Each emitted value goes to an AccountAlertState built from
 * the callback, flag, snackbar controller and label resolver.
 */
package app.sync3

import kotlinx.coroutines.flow.MutableSharedFlow
import app.connectivity2.LabelResolver
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

class RefreshSuspendLambda(
    private val repository: MutableSharedFlow<Any?>,
    private val config: () -> Unit,
    private val executor: Boolean,
    private val labelResolver: SnackbarController,
    private val coroutineDispatcher: LabelResolver,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        repository.collect(AccountAlertState(config, executor, labelResolver, coroutineDispatcher))
    }
}
