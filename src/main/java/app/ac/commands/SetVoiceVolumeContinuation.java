/*
 * Keeps one suspended setVoiceVolume call, saving its ApplianceWrapper, Action2 action and
 * WellbeingRvcUpdateRequest. On resumption it stores the outcome and re-enters setVoiceVolume with
 * itself.
 */
package app.ac.commands;

import app.wellbeing.network.WellbeingRvcUpdateRequest;
import app.wellbeing.reducer.Action2;
import cleaning.ApplianceWrapper;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetVoiceVolumeContinuation extends ContinuationImpl {
    public final ApplianceController caller;
    public Action2 action;
    public ApplianceController controllerRef;
    public ApplianceWrapper wrapper;
    public WellbeingRvcUpdateRequest request;
    public Object result;
    public int label;

    public SetVoiceVolumeContinuation(ApplianceController caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The three nulls are placeholders; wrapper, action and request hold the real inputs.
        return caller.setVoiceVolume(null, null, null, this);
    }
}
