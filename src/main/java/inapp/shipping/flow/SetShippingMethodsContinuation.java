package inapp.shipping.flow;

import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.SetShippingMethodsUseCase;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Minimal state for setShippingMethod; only the resume value is saved.
 */
public final class SetShippingMethodsContinuation extends ContinuationImpl {
	public int label;
	public Object input;
	public final SetShippingMethodsUseCase useCase;

	public SetShippingMethodsContinuation(SetShippingMethodsUseCase useCase, Continuation continuation) {
		super(continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object invokeSuspend(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		// The null argument is not reused on resume; the call continues from its saved label.
		return useCase.setShippingMethod(null, this);
	}
}
