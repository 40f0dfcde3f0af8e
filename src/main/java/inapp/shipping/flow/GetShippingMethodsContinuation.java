/*
 * Holds the resume point and value for a suspended GetShippingMethodsUseCase.getShippingMethods
 * call. Resuming stores the value in input, flags label and calls getShippingMethods again with
 * only this object.
 */
package inapp.shipping.flow;

import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.GetShippingMethodsUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class GetShippingMethodsContinuation extends ContinuationImpl {
	public int label;
	public Object input;
	public final GetShippingMethodsUseCase useCase;

	public GetShippingMethodsContinuation(GetShippingMethodsUseCase useCase, Continuation continuation) {
		// Passes on the caller's continuation, which receives the final result.
		super(continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		return useCase.getShippingMethods(this);
	}
}
