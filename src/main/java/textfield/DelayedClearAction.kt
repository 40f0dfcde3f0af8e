package textfield

import app.screens2.t0_2

/**
 * A coroutine that waits before calling b() on the given state.
 */
class DelayedClearAction(val state: Q0.u_2, completion: tA.c_2?) : vA.i_2(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (n(o as XB.z_2, o1 as tA.c_2) as DelayedClearAction).s(Unit)
    }

    override fun n(o: Any?, completion: tA.c_2): tA.c_2 {
        return DelayedClearAction(state, completion)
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
            label = 1
            // Waits 500 ms before calling b(); if it suspends, the work resumes in the branch
            // above.
            if (XB.C_2.l(500L, this) === suspended) {
                return suspended
            }
        }
        // Runs both when the delay finishes at once and after it resumes.
        state.b()
        return Unit
    }
}
