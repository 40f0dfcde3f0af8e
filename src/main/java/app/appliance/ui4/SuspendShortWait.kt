/*
 * Runs one suspending call that hands message and the short duration to hostState, written as a
 * resumable state machine whose label field records progress. invoke builds a fresh instance
 * through create and starts it, so each run keeps its own label. The scope argument is not used.
 */
package app.appliance.ui4

import continuations.ContinuationHandle
import coroutinebody.SuspendBody
import kotlinx.coroutines.CoroutineScope as TaskScope
import coroutinestate.SuspendState
import kotlin.jvm.functions.Function2
import messages.ShortWaitLabel
import messages.StateHolder
import screens.Results

/** Suspending block that shows [message] on [hostState] with the short duration. */
class SuspendShortWait(
    val hostState: StateHolder,
    val message: String,
    completion: ContinuationHandle,
) : SuspendBody(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var label: Int = 0

    override fun invoke(o1: Any?, o2: Any?): Any? =
        (create(o1 as TaskScope?, o2 as ContinuationHandle) as SuspendShortWait).invokeSuspend(Unit)

    override fun create(value: Any?, completion: ContinuationHandle): ContinuationHandle =
        SuspendShortWait(hostState, message, completion)

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = SuspendState.COROUTINE_SUSPENDED
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Only labels 0 and 1 are valid; any other value means the body was resumed
                // without a matching start.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            Results.throwOnFailure(result)
        } else {
            Results.throwOnFailure(result)
            val duration = ShortWaitLabel.Short
            // The label must be set before sendWait runs, because running the label 0 branch again
            // on resumption would send the message a second time.
            this.label = 1
            // Resumes here at label 1 once the message has been handled
            if (StateHolder.sendWait(hostState, message, null, duration, this, 2) === suspended) {
                return suspended
            }
        }
        // This point is reached either when sendWait completes without suspending or on resumption
        // once result carries no failure.
        return Unit
    }
}
