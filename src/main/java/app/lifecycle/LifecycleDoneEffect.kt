package app.lifecycle

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The effect that app.screens2.ObserveLifecycle launches for the lifecycle owner: it runs [done]
 * (a suspend callback) once and sets the saveable done flag [doneState], so that the callback is
 * not repeated after state restore.
 */
class LifecycleDoneEffect(
    private val done: Function1<Any?, Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val doneState: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (doneState.value == true) return
        (done as suspend () -> Unit).invoke()
        (doneState as MutableState<Boolean>).value = true
    }
}
