/*
 * Carries a suspended ApplianceController.updateAppliance call, keeping its appliance id and
 * WellbeingRvcUpdateRequest. invokeSuspend stores the outcome and re-enters updateAppliance with
 * this object.
 */
package app.ac.commands;

import app.wellbeing.network.WellbeingRvcUpdateRequest;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateApplianceContinuation extends ContinuationImpl {
    public final ApplianceController caller;
    public ApplianceController controllerRef;
    public WellbeingRvcUpdateRequest request;
    public Object result;
    public String applianceId;
    public int label;

    public UpdateApplianceContinuation(ApplianceController caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The nulls are placeholders; request and applianceId here hold the real values.
        return caller.updateAppliance(null, null, this);
    }
}
