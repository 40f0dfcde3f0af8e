/*
 * Holds the suspended state of GetPaymentMethodsUseCase.getPaymentMethods: the use case, the value
 * delivered on resume and the step label. On resume it re-enters that method, passing itself as
 * the continuation.
 */
package app.payment4;

import com.ixretra.oneapp.common.inAppPurchase.payments.domain.usecase.GetPaymentMethodsUseCase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetPaymentMethodsContinuation extends ContinuationImpl {
    public final GetPaymentMethodsUseCase paymentMethodsUseCase;
    public Object result;
    public int label;

    public GetPaymentMethodsContinuation(GetPaymentMethodsUseCase paymentMethodsUseCase, Continuation continuation) {
        super(continuation);
        this.paymentMethodsUseCase = paymentMethodsUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set; the lower bits of label keep the step that was reached.
        this.label |= Integer.MIN_VALUE;
        return this.paymentMethodsUseCase.getPaymentMethods(this);
    }
}
