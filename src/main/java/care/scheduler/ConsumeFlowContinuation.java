/*
 * Resumes a suspended emit on the held OperatorFlow. invokeSuspend records the value it was
 * resumed with, sets the resume bit in state and re-enters emit with this continuation.
 */
package care.scheduler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.checkout.models.OperatorFlow;

public final class ConsumeFlowContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final OperatorFlow flow;

    public ConsumeFlowContinuation(OperatorFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
