/*
 * Suspending pointer-input block that waits for taps and hands each one to a FocusTapHandler built
 * over the given FocusRequester. invoke creates a fresh instance bound to the PointerInputScope.
 * invokeSuspend then starts tap detection and uses label to resume correctly.
 */
package textfield

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import input.FocusTapHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure
@Suppress("EXPOSED_SUPER_CLASS")
class TextFieldContentCollectGestureLambda(
    val callback: androidx.compose.ui.focus.FocusRequester,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * 0 before the first run and 1 once tap detection has started; any other value means a resume
     * arrived before invoke, and that throws.
     */
    var label: Int = 0
    /**
     * PointerInputScope stored by create and read only on the first step of invokeSuspend.
     */
    var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        // Every invocation builds a new instance through create, so separate runs never share
        // label or scope.
        return (create(o as androidx.compose.ui.input.pointer.PointerInputScope, o1 as Continuation<*>) as TextFieldContentCollectGestureLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val lambda = TextFieldContentCollectGestureLambda(callback, completion as Continuation<Any?>)
        lambda.scope = o
        return lambda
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
            val pointerScope = scope as androidx.compose.ui.input.pointer.PointerInputScope
            val onTap = FocusTapHandler(callback, 2)
            // label is set to 1 before detection starts, so a later resume takes the step-1
            // branch, which only rethrows a failure and then returns Unit.
            label = 1
            val detect: suspend androidx.compose.ui.input.pointer.PointerInputScope.() -> Unit = {
                detectTapGestures(onTap = onTap as (Offset) -> Unit)
            }
            // COROUTINE_SUSPENDED is passed up unchanged when tap detection suspends; if it
            // finishes without suspending, Unit is returned at once.
            if (detect.startCoroutineUninterceptedOrReturn(pointerScope, this as Continuation<Unit>) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
