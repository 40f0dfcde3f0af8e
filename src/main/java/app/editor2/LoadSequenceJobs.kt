package app.editor2

import androidx.compose.runtime.MutableState
import app.connectivity2.LabelResolver
import app.navigation.NavigationController
import app.snackbar.SnackbarController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The job that [LoadSequence] launches when spot cleaning has started: the map editor is left for
 * the screen it was opened from ([NavigationController.reset]), as every success job of this
 * package does (ResetCoroutine, the ClearSelection jobs). The Java caller passes a null
 * continuation.
 */
class CommandSource(
    private val navController: NavigationController,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        navController.reset()
    }
}

/**
 * The job that [LoadSequence] launches when spot cleaning failed: the busy state it is given is
 * cleared, then the map editor's save-failed warning shows (as ShowDeleteMapErrorJob clears its
 * state first, and as [MapSaveFailedJob] warns; no file gives another text).
 */
class ConnectivityApi(
    private val state: MutableState<Any?>,
    snackbarController: SnackbarController,
    labelResolver: LabelResolver,
    continuation: Continuation<*>?,
) : MapSaveFailedJob(snackbarController, labelResolver, continuation) {
    override suspend fun invoke(scope: CoroutineScope) {
        state.value = false
        super.invoke(scope)
    }
}
