/*
 * Holds the resume state for a suspended collect call on an OperatorFlow. When resumed, it stores
 * the delivered value in result, sets label's top bit and calls collect again, passing null and
 * itself as the continuation.
 */
package care.scheduler.preset;

import kotlin.coroutines.Continuation;
import app.checkout.models.OperatorFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ConsumerContinuation extends ContinuationImpl {
    public final OperatorFlow $consumer;
    public int label;
    public Object result;

    public ConsumerContinuation(OperatorFlow operatorFlow, Continuation continuation) {
        super(continuation);
        this.$consumer = operatorFlow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the continuation as resumed before re-entering the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.$consumer.collect(null, this);
    }
}
