/*
 * Keeps the resume state for a suspended collect on an OperatorFlow. On resume it saves the value
 * in result, marks label with the sign bit and re-enters collect with null and this object.
 */
package care.scheduler.preset;

import kotlin.coroutines.Continuation;
import app.checkout.models.OperatorFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class EnergyContinuation extends ContinuationImpl {
    public final OperatorFlow $consumer;
    public int label;
    public Object result;

    public EnergyContinuation(OperatorFlow operatorFlow, Continuation continuation) {
        super(continuation);
        this.$consumer = operatorFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.$consumer.collect(null, this);
    }
}
