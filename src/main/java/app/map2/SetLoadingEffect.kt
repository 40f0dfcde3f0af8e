/*
 * Suspending effect that first clears the loading flag through the view model. It then feeds each
 * emission of the injected shared flow to a ResumeDispatcher tagged 13, which wraps a SyncTask
 * built from the snackbar controller and label resolver.
 */
package app.map2

import kotlinx.coroutines.flow.MutableSharedFlow
import app.actions2.ActionViewModel
import app.coroutine3.ResumeDispatcher
import app.connectivity2.LabelResolver
import app.places.SetLoadingState
import app.remote.ui.SyncTask
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope

class SetLoadingEffect(
    private val events: ActionViewModel,
    private val scope: MutableSharedFlow<Any?>,
    private val repository: SnackbarController,
    private val listener: LabelResolver
) : suspend (CoroutineScope) -> Unit {

    /**
     * The parameter scope is unused; this.scope refers to the injected MutableSharedFlow field.
     */
    override suspend operator fun invoke(scope: CoroutineScope) {
        // Dispatch loading = false to remove loading state
        events.dispatch(SetLoadingState(false, null))

        val successHandler = SyncTask(
            repository = repository,
            errorReporter = listener,
            1
        )

        // The dispatch must come first, since collecting a SharedFlow does not return while the
        // coroutine is active.
        this.scope.collect(
            ResumeDispatcher(
                success = successHandler,
                tag = 13
            )
        )
    }
}
