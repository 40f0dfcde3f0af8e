/*
 * Carries one suspended ApplianceController.sendSettingsCommand call, saving its appliance id,
 * state, Action2 action and ApplianceRequest. invokeSuspend stores the outcome and re-enters the
 * method.
 */
package app.ac.commands;

import app.wellbeing.network.ApplianceRequest;
import app.wellbeing.reducer.Action2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.WellbeingStateBase;
import kotlin.coroutines.Continuation;

public final class SendSettingsCommandContinuation extends ContinuationImpl {
    public final ApplianceController caller;
    public Action2 action;
    public ApplianceController controllerRef;
    public ApplianceRequest request;
    public Object result;
    public String applianceId;
    public WellbeingStateBase state;
    public int label;

    public SendSettingsCommandContinuation(ApplianceController caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // All four leading arguments are nulls standing in for the saved inputs. This continuation
        // is the sole carrier of the call's state.
        return caller.sendSettingsCommand(null, null, null, null, this);
    }
}
