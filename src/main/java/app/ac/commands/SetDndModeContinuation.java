/*
 * Carries one suspended ApplianceController.setDndMode call, with its appliance id and DndCommand.
 * invokeSuspend records the outcome and re-enters setDndMode with this object.
 */
package app.ac.commands;

import app.wellbeing.network.DndCommand;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetDndModeContinuation extends ContinuationImpl {
    public final ApplianceController caller;
    public ApplianceController controllerRef;
    public DndCommand command;
    public Object result;
    public String applianceId;
    public int label;

    public SetDndModeContinuation(ApplianceController caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Both nulls are placeholders; command and applianceId keep the real values.
        return caller.setDndMode(null, null, this);
    }
}
