/*
 * Resumption state for a FlowCollector's emit: the resumed value goes into result, label gets its
 * sign bit set, and emit runs again on source with a null value.
 */
package app.appliance24;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollector source;

    public ResumeContinuation(FlowCollector emitter, Continuation completion) {
        super(completion);
        this.source = emitter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.source.emit(null, this);
    }
}
