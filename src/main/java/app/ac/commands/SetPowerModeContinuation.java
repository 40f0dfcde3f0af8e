package app.ac.commands;

import app.wellbeing.network.WellbeingRvcUpdateRequest;
import app.wellbeing.reducer.Action2;
import vA.c_2;
import wellbeing.WellbeingStateBase;

/**
 * Holds the locals of one suspended setPowerMode call. The action, request and state fields must
 * outlive the suspension point.
 */
public final class SetPowerModeContinuation extends c_2 {
    public final ApplianceController caller;
    public Action2 action;
    public ApplianceController controllerRef;
    public WellbeingRvcUpdateRequest request;
    public Object result;
    public WellbeingStateBase state;
    public int label;

    public SetPowerModeContinuation(ApplianceController caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null arguments are placeholders. The resumed call takes its saved inputs and the resume
        // point from this object.
        return caller.setPowerMode(null, null, null, this);
    }
}
