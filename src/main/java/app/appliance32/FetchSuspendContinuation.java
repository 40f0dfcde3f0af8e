/*
 * Continuation object for WellbeingRvcMiddleware.sendRequest. On resume, invokeSuspend stores the
 * incoming result in savedValue, sets the sign bit of label and calls sendRequest again with six
 * null arguments and itself as the continuation, returning whatever that call returns. The other
 * public fields are not read or written here.
 */
package app.appliance32;

import cleaning.ApplianceWrapper;
import cleaning.CleaningSettings;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.wellbeing.network.ApplianceRequest;

public final class FetchSuspendContinuation extends ContinuationImpl {
    public String applianceId;
    public int label;
    public final WellbeingRvcMiddleware owner;
    public ApplianceRequest request;
    public Object savedValue;
    public WellbeingRvcMiddleware service;
    public ApplianceWrapper response;
    public CleaningSettings session;

    public FetchSuspendContinuation(WellbeingRvcMiddleware owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.savedValue = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendRequest(null, null, null, null, null, null, this);
    }
}
