/*
 * Keeps the suspended state of PaymentViewModel.reportFailure between resumptions, including the
 * resumed result and a state counter.
 */
package app.payment.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final PaymentViewModel owner;
    public Object result;
    public PaymentViewModel outer;
    public int continuationState;

    public ContinuationWrapper(PaymentViewModel owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells reportFailure that this is a resumption carrying the stored
        // result, not a fresh call.
        this.continuationState |= Integer.MIN_VALUE;
        return PaymentViewModel.reportFailure(owner, null, this);
    }
}
