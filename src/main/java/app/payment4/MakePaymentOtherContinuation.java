/*
 * Holds the suspended state of MakePaymentUseCase.makePayment. The final field is the use case to
 * call back into. The mutable fields hold a payment method, a second use case reference and an
 * order id.
 */
package app.payment4;

import app.payments.PaymentMethod;

import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.MakePaymentUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MakePaymentOtherContinuation extends ContinuationImpl {
    public final MakePaymentUseCase makePaymentUseCase2;
    public PaymentMethod paymentMethod;
    public MakePaymentUseCase makePaymentUseCase;
    public Object result;
    public String orderId;
    public int label;

    public MakePaymentOtherContinuation(MakePaymentUseCase makePaymentUseCase, Continuation continuation) {
        super(continuation);
        this.makePaymentUseCase2 = makePaymentUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label, so 1 becomes 0x80000001 and the step number is kept.
        this.label |= Integer.MIN_VALUE;
        return this.makePaymentUseCase2.makePayment(null, this);
    }
}
