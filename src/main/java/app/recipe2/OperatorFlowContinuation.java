/*
 * Kotlin coroutine frame for OperatorFlow.collect that keeps only the resume value, a state word
 * and the flow. invokeSuspend re-enters collect on that flow with this frame.
 */
package app.recipe2;

import app.flows.OperatorFlow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/** Suspension state of OperatorFlow.collect. */
public final class OperatorFlowContinuation extends ContinuationImpl {
    public Object result;
    public int stateBits;
    public final OperatorFlow flow;

    public OperatorFlowContinuation(OperatorFlow operatorFlow, Continuation continuation) {
        super(continuation);
        this.flow = operatorFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the re-entry and the low bits survive, so 3 becomes -2147483645.
        this.stateBits |= Integer.MIN_VALUE;
        return this.flow.collect(null, this);
    }
}
