/*
 * Adapts LoadAndDisplayCoroutine into a suspend function of a CoroutineScope, so it can be
 * launched as a coroutine block. Invoking it passes on the stored context, serializer, view model
 * and state, and wraps onCredential in a lambda. The continuation argument is never kept.
 */
package app.about

import android.content.Context
import androidx.compose.runtime.MutableState
import app.actions2.ActionViewModel
import app.care.debugmenu.AppState
import app.checkout.models.SessionModelSerializer
import kotlinx.coroutines.CoroutineScope

/** [LoadAndDisplayCoroutine] as a coroutine block to launch (the form the merged click handlers build). */
class LoadAndDisplayCoroutine2(
    private val context: Context,
    private val serializer: SessionModelSerializer,
    private val onCredential: (Any?) -> Any?,
    private val viewModel: ActionViewModel,
    private val state: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument goes unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Type erasure means this cast checks nothing at runtime.
        @Suppress("UNCHECKED_CAST")
        LoadAndDisplayCoroutine(context, serializer, { onCredential(it) }, viewModel, state as MutableState<AppState>)
    }
}
