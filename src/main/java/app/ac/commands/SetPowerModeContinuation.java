/*
 * Carries one suspended ApplianceController.setPowerMode call, keeping its WellbeingStateBase
 * state, Action2 action and WellbeingRvcUpdateRequest. invokeSuspend records the outcome and
 * re-enters setPowerMode.
 */
package app.ac.commands;

import app.wellbeing.network.WellbeingRvcUpdateRequest;
import app.wellbeing.reducer.Action2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.WellbeingStateBase;
import kotlin.coroutines.Continuation;

public final class SetPowerModeContinuation extends ContinuationImpl {
    public final ApplianceController caller;
    public Action2 action;
    public ApplianceController controllerRef;
    public WellbeingRvcUpdateRequest request;
    public Object result;
    public WellbeingStateBase state;
    public int label;

    public SetPowerModeContinuation(ApplianceController caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Three placeholder nulls precede this continuation, the only argument carrying the saved
        // state and request.
        return caller.setPowerMode(null, null, null, this);
    }
}
