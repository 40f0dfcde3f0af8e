/*
 * Suspend lambda of two arguments that writes each received report into a shared reference. invoke
 * builds a fresh copy through create, which keeps the same target and stores the report in
 * receiver, then runs invokeSuspend on that copy at once, so every call overwrites target with the
 * latest report.
 */
package app.talrolin

import app.alerts.ReportComponent
import app.alerts.StringComponent
import kotlin.throwOnFailure as throwIfFailed
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref

/**
 * Collects the outcome of a sync-dry send.
 *
 * The collected [ReportComponent] is stored in [target] when it is a [StringComponent];
 * any other report clears [target] to null.
 */
@Suppress("EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
class DorreVoCollector(
    val target: Ref.ObjectRef<StringComponent?>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var receiver: Any? = null

    override fun create(receiver: Any?, completion: Continuation<*>): Continuation<Unit> =
        DorreVoCollector(target, completion as Continuation<Any?>).also { collector -> collector.receiver = receiver }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as ReportComponent?, p2 as Continuation<Any?>) as DorreVoCollector).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED
        // A failed resume result is rethrown here before target is touched.
        result.throwIfFailed()
        // receiver was set by create; a null report also clears target.
        val outcome = receiver as ReportComponent?
        target.element = outcome as? StringComponent
        return Unit
    }
}
