/*
 * Keeps the state of a suspended C_2.M call. On resumption it saves the delivered value in result,
 * sets the high bit of label and calls C_2.M again, passing itself.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package XB

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class z0_2(completion: Continuation<Any?>?) :
    ContinuationImpl(completion) {
    var r: Ref.ObjectRef<Any?>? = null
    var result: Any? = null
    var label = 0
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // The high bit marks a resumed call for the suspending function
        this.label = this.label or Int.MIN_VALUE
        return C_2.M(0L, null, this)
    }
}
