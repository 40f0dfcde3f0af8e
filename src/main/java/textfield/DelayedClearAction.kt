/*
 * Coroutine block that waits 500 ms and then releases focus from the captured FocusRequester by
 * calling freeFocus. invoke builds a fresh instance through create and runs its state machine,
 * whose label records whether the delay has already been started.
 */
package textfield

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.throwOnFailure
@Suppress("EXPOSED_SUPER_CLASS")
class DelayedClearAction(val state: androidx.compose.ui.focus.FocusRequester, completion: Continuation<Any?>?) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<*>) as DelayedClearAction).invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return DelayedClearAction(state, completion as Continuation<Any?>)
    }

    override fun invokeSuspend(o: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val step = label
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            o.throwOnFailure()
        } else {
            o.throwOnFailure()
            // Marking step 1 before the delay means the resume after it goes straight on to
            // freeFocus.
            label = 1
            val pause: suspend (Long) -> Unit = ::delay
            // If the delay suspends, COROUTINE_SUSPENDED is returned and freeFocus runs only on
            // resume. A failed or cancelled delay is rethrown by throwOnFailure, so freeFocus is
            // then not reached.
            if (pause.startCoroutineUninterceptedOrReturn(500L, this) === suspended) {
                return suspended
            }
        }
        state.freeFocus()
        return Unit
    }
}
