package inapp.shipping.flow;

import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.SetShippingMethodsUseCase;
import vA.c_2;

/**
 * Minimal state for setShippingMethods; only the resume value is saved.
 */
public final class SetShippingMethodsContinuation extends c_2 {
	public int label;
	public Object input;
	public final SetShippingMethodsUseCase useCase;

	public SetShippingMethodsContinuation(SetShippingMethodsUseCase useCase, tA.c_2 continuation) {
		super(continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object s(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		// The null argument is not reused on resume; the call continues from its saved label.
		return useCase.setShippingMethods(null, this);
	}
}
