package textfield

import app.screens2.t0_2

/**
 * A coroutine body with two parameters; label records which suspension point it resumes from.
 */
class ResetSuspendAction(val channel: l0.c_2, completion: tA.c_2?) : vA.i_2(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (n(o as XB.z_2, o1 as tA.c_2) as ResetSuspendAction).s(Unit)
    }

    override fun n(o: Any?, completion: tA.c_2): tA.c_2 {
        return ResetSuspendAction(channel, completion)
    }

    override fun s(o: Any?): Any? {
        val suspended = uA.a_2.COROUTINE_SUSPENDED
        val step = label
        // A nonzero label means this call is a resumption, and only state 1 is valid.
        if (step != 0) {
            if (step != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            t0_2.i(o)
        } else {
            t0_2.i(o)
            label = 1
            // Suspends while waiting on the channel; the body finishes once it resumes.
            if (channel.a(null, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
