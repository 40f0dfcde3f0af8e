/*
 * Keeps the label and last result of a suspended OperatorFlow.collect call. On resumption it sets
 * the sign bit of label and calls collect again, passing a null collector and itself.
 */
package app.filter4;

import app.flows.OperatorFlow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlowContinuation extends ContinuationImpl {
    public final OperatorFlow flow;
    public int label;
    public Object result;

    public FlowContinuation(OperatorFlow operatorFlow, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.flow = operatorFlow;
    }

    @Override
    public final Object invokeSuspend(final Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
