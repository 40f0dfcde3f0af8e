package textfield

import d0.t1_2
import input.FocusTapHandler
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.ResultKt
class TextFieldContentCollectGestureLambda(
    val callback: Q0.u_2,
    completion: Continuation?,
) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    /**
     * Tracks the resume point; scope holds the pointer-input receiver handed over in n.
     */
    var label: Int = 0
    var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (n(o as d1.F_2, o1 as Continuation) as TextFieldContentCollectGestureLambda).invokeSuspend(Unit)
    }

    override fun create(o: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val lambda = TextFieldContentCollectGestureLambda(callback, completion)
        // The receiver must be stored on the new instance, because s reads it from the field.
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
            ResultKt.throwOnFailure(o)
        } else {
            ResultKt.throwOnFailure(o)
            val pointerScope = scope as d1.F_2
            val onTap = FocusTapHandler(callback, 2)
            label = 1
            // Waits for taps that call the focus handler; the call suspends until the
            // pointer-input scope ends.
            if (t1_2.d(pointerScope, null, null, onTap, this, 7) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
