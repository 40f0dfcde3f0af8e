/*
 * Coroutine block that asks the captured BringIntoViewRequester to bring its composable into view
 * and completes once that request finishes. invoke creates a new instance via create and drives
 * invokeSuspend. label tells the first run apart from the resume after bringIntoView suspends.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package textfield

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlin.throwOnFailure
@Suppress("EXPOSED_SUPER_CLASS")
class ResetSuspendAction(val channel: androidx.compose.foundation.relocation.BringIntoViewRequester, completion: Continuation<Any?>?) : SuspendLambda(2, completion), (Any?, Any?) -> Any? {
    var label: Int = 0

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o as CoroutineScope, o1 as Continuation<*>) as ResetSuspendAction).invokeSuspend(Result.success(Unit))
    }

    override fun create(o: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return ResetSuspendAction(channel, completion as Continuation<Any?>)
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
            // Setting step 1 first makes the resume skip the request and go straight to
            // completion.
            label = 1
            // Passing null as the rectangle requests the requester's whole bounds rather than a
            // sub-area.
            val bring: suspend (androidx.compose.ui.geometry.Rect?) -> Unit = channel::bringIntoView
            // Returns COROUTINE_SUSPENDED while the request is pending; on resume, step 1 rethrows
            // any failure from bringIntoView and otherwise ends with Unit.
            if (bring.startCoroutineUninterceptedOrReturn(null, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
