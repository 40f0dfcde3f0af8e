/*
 * Keeps MetricsCollector.runWithTimeout's state across a suspension. On resume it records the
 * value, marks label and re-enters runWithTimeout with itself as the continuation.
 */
package app.appliance.command;

import adapters.ResultBox;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResumeFetchA extends ContinuationImpl {

    public int label;

    public Object result;

    public final MetricsCollector metricsCollector;

    public ResumeFetchA(MetricsCollector metricsCollector, Continuation continuation) {
        super(continuation);
        this.metricsCollector = metricsCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // By Kotlin's coroutine convention, the sign bit on label tells the callee that this frame
        // is resuming rather than new.
        this.label |= Integer.MIN_VALUE;
        Object objRunWithTimeout = this.metricsCollector.runWithTimeout(null, null, null, null, null, this);
        // The suspend marker passes up unwrapped. Any finished value is wrapped in
        // ResultBox.success.
        return objRunWithTimeout == CoroutineSingletons.COROUTINE_SUSPENDED ? objRunWithTimeout : ResultBox.success(objRunWithTimeout);
    }
}
