package textfield

import d0.t1_2
import input.FocusTapHandler
import app.screens2.t0_2

class TextFieldContentCollectGestureLambda(
    val callback: Q0.u_2,
    completion: tA.c_2?,
) : vA.i_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * Tracks the resume point; scope holds the pointer-input receiver handed over in n.
     */
    var label: Int = 0
    var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (n(o as d1.F_2, o1 as tA.c_2) as TextFieldContentCollectGestureLambda).s(Unit)
    }

    override fun n(o: Any?, completion: tA.c_2): tA.c_2 {
        val lambda = TextFieldContentCollectGestureLambda(callback, completion)
        // The receiver must be stored on the new instance, because s reads it from the field.
        lambda.scope = o
        return lambda
    }

    override fun s(o: Any?): Any? {
        val suspended = uA.a_2.COROUTINE_SUSPENDED
        val step = label
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            t0_2.i(o)
        } else {
            t0_2.i(o)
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
