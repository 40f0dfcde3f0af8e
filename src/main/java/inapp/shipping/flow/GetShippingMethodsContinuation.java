package inapp.shipping.flow;

import com.ixretra.oneapp.common.inAppPurchase.shippingMethods.domain.usecase.GetShippingMethodsUseCase;
import vA.c_2;

/**
 * Minimal state: getShippingMethods saves no locals, only the resume value.
 */
public final class GetShippingMethodsContinuation extends c_2 {
	public int label;
	public Object input;
	public final GetShippingMethodsUseCase useCase;

	public GetShippingMethodsContinuation(GetShippingMethodsUseCase useCase, tA.c_2 continuation) {
		super(continuation);
		this.useCase = useCase;
	}

	@Override
	public final Object s(Object input) {
		this.input = input;
		// sign bit tells the owner that this call resumes a suspended one
		label |= 0x80000000;
		// On resume the owner sees the sign bit and goes on from the stored label.
		return useCase.getShippingMethods(this);
	}
}
