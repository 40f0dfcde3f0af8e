/*
 * Continuation object for WellbeingRvcMiddleware.handleFlagUpdate. On resume, invokeSuspend stores
 * the result in savedValue, sets the sign bit of label and calls handleFlagUpdate again with two
 * nulls and itself, returning that call's result. request and timer are not touched here.
 */
package app.appliance32;

import cleaning.ApplianceWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ObserveSuspendContinuation extends ContinuationImpl {
    public int label;
    public final WellbeingRvcMiddleware owner;
    public ApplianceWrapper request;
    public Object savedValue;
    public kotlinx.coroutines.flow.FlowCollector timer;

    public ObserveSuspendContinuation(WellbeingRvcMiddleware owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.handleFlagUpdate(null, null, this);
    }
}
