/*
 * Resumption state for a FlowCollector's emit: invokeSuspend saves the resumed value in result,
 * sets the sign bit of label and calls emit again on the same collector with a null value.
 */
package app.appliance24;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ProgressContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final FlowCollector source;

    public ProgressContinuation(FlowCollector emitter, Continuation completion) {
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
