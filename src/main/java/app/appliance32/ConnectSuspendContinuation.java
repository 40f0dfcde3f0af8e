/*
 * Continuation object for WellbeingRvcMiddleware.setPreferences. On resume, invokeSuspend stores
 * the incoming result in savedValue, sets the sign bit of label and calls setPreferences again
 * with null arguments and itself as the continuation, returning whatever that call returns. The
 * other public fields are not read or written here.
 */
package app.appliance32;

import cleaning.ApplianceWrapper;
import cleaning.CleaningSettings;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConnectSuspendContinuation extends ContinuationImpl {
    public Integer integerA;
    public Integer integerB;
    public int label;
    public final WellbeingRvcMiddleware owner;
    public ApplianceWrapper request;
    public Object savedValue;
    public WellbeingRvcMiddleware service;
    public CleaningSettings response;
    public kotlinx.coroutines.flow.FlowCollector timer;

    public ConnectSuspendContinuation(WellbeingRvcMiddleware owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.setPreferences(null, null, null, null, null, this);
    }
}
