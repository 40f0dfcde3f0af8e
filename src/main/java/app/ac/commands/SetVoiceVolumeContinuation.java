package app.ac.commands;

import app.wellbeing.network.WellbeingRvcUpdateRequest;
import app.wellbeing.reducer.Action2;
import cleaning.ApplianceWrapper;
import vA.c_2;

/**
 * Holds the locals of one suspended setVoiceVolume call. The wrapper, request and action must
 * survive until it resumes.
 */
public final class SetVoiceVolumeContinuation extends c_2 {
    public final ApplianceController caller;
    public Action2 action;
    public ApplianceController controllerRef;
    public ApplianceWrapper wrapper;
    public WellbeingRvcUpdateRequest request;
    public Object result;
    public int label;

    public SetVoiceVolumeContinuation(ApplianceController caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null arguments are placeholders. Inputs and the resume point come from this
        // continuation's fields.
        return caller.setVoiceVolume(null, null, null, this);
    }
}
