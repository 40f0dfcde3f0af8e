/*
 * Holds the suspended state of SubmitPaymentDetailsUseCase.submitPaymentDetails: the use case, the
 * value it is resumed with and the step label. On resume it calls back into that method with
 * itself as the continuation.
 */
package app.payment4;

import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.SubmitPaymentDetailsUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitPaymentDetailsContinuation extends ContinuationImpl {
    public final SubmitPaymentDetailsUseCase submitPaymentDetailsUseCase;
    public Object result;
    public int label;

    public SubmitPaymentDetailsContinuation(SubmitPaymentDetailsUseCase submitPaymentDetailsUseCase, Continuation continuation) {
        super(continuation);
        this.submitPaymentDetailsUseCase = submitPaymentDetailsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE sets only the top bit; the step number in the low bits stays
        // as it was.
        this.label |= Integer.MIN_VALUE;
        return this.submitPaymentDetailsUseCase.submitPaymentDetails(null, this);
    }
}
