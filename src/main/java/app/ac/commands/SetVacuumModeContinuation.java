/*
 * Carries a suspended ApplianceController.setVacuumMode call, with its state, Action2 action and
 * QueryResult. invokeSuspend records the outcome and re-enters setVacuumMode with this object.
 */
package app.ac.commands;

import app.wellbeing.network.QueryResult;
import app.wellbeing.reducer.Action2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.WellbeingStateBase;
import kotlin.coroutines.Continuation;

public final class SetVacuumModeContinuation extends ContinuationImpl {
    public final ApplianceController caller;
    public Action2 action;
    public ApplianceController controllerRef;
    public QueryResult query;
    public Object result;
    public WellbeingStateBase state;
    public int label;

    public SetVacuumModeContinuation(ApplianceController caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Placeholder nulls; state, action and query stay in this object's fields across the
        // suspension.
        return caller.setVacuumMode(null, null, null, this);
    }
}
