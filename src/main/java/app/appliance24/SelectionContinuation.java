/*
 * Resumption state for SuspendDispatchCollector.handleStartRequest: source is the collector to
 * re-enter, while collector, first and result hold values kept across a suspension.
 */
package app.appliance24;

import app.dispatch.SuspendDispatchCollector;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SelectionContinuation extends ContinuationImpl {

    public final SuspendDispatchCollector source;
    public SuspendDispatchCollector collector;
    public Object first;
    public Object result;
    public int label;

    public SelectionContinuation(SuspendDispatchCollector minCookTime, Continuation completion) {
        super(completion);
        this.source = minCookTime;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, then re-enters handleStartRequest with a null request and
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.source.handleStartRequest(null, this);
    }
}
