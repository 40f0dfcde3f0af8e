package care.scheduler;

import app.checkout.models.OperatorFlow;

/**
 * Resume state for one call to emit on the held flow.
 */
public final class ConsumeFlowContinuation extends vA.c_2 {
    public Object result;
    public int state;
    public final OperatorFlow flow;

    public ConsumeFlowContinuation(OperatorFlow flow, tA.c_2 continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as resumed before emit is called again.
        this.state |= 0x80000000;
        return this.flow.emit(null, this);
    }
}
