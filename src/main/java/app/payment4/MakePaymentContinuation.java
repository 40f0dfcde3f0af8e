/*
 * Holds the suspended state of MakePaymentUseCase.buildPaymentRequest. Between steps it keeps the
 * use case plus a payment method, a LinkedHashMap of payment data and an order id.
 */
package app.payment4;

import kotlin.coroutines.Continuation;
import app.payments.PaymentMethod;

import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.MakePaymentUseCase;

import java.util.LinkedHashMap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MakePaymentContinuation extends ContinuationImpl {
    public final MakePaymentUseCase makePaymentUseCase;
    public PaymentMethod paymentMethod;
    public LinkedHashMap paymentData;
    public Object result;
    public String orderId;
    public int label;

    public MakePaymentContinuation(MakePaymentUseCase makePaymentUseCase, Continuation continuation) {
        super(continuation);
        this.makePaymentUseCase = makePaymentUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Both regular arguments are passed as null, and this object is passed as the
        // continuation, carrying the fields above.
        return this.makePaymentUseCase.buildPaymentRequest(null, null, this);
    }
}
