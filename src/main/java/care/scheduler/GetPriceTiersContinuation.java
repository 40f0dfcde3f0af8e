/*
 * Holds the suspended state of getPriceTiers on its use case: the label in state, the fields
 * savedUseCase and input for the resumed call, and the resume value in result. invokeSuspend
 * stores that value, flags the resume and calls getPriceTiers again with this object.
 */
package care.scheduler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.ixretra.oneapp.care.appliance.scheduler.domain.usecases.CareSchedulerGetPriceTiersUseCase;

import app.pricing.model.PriceTiersInputModel;

public final class GetPriceTiersContinuation extends ContinuationImpl {
    public int state;
    public CareSchedulerGetPriceTiersUseCase savedUseCase;
    public PriceTiersInputModel input;
    public Object result;
    public final CareSchedulerGetPriceTiersUseCase priceTiersUseCase;

    public GetPriceTiersContinuation(CareSchedulerGetPriceTiersUseCase priceTiersUseCase, Continuation continuation) {
        super(continuation);
        this.priceTiersUseCase = priceTiersUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit set here tells getPriceTiers that it is being resumed with its own
        // continuation, not called afresh.
        this.state |= 0x80000000;
        return this.priceTiersUseCase.getPriceTiers(null, this);
    }
}
