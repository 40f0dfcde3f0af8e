/*
 * Holds the suspended state of ApplianceController.setMoppingMode, with its label and resume
 * result, the controller, the ApplianceWrapper, a QueryResult and an Action2. invokeSuspend
 * re-enters setMoppingMode with this object as its continuation.
 */
package app.ac.commands;

import cleaning.ApplianceWrapper;
import kotlin.coroutines.Continuation;
import app.wellbeing.network.QueryResult;
import app.wellbeing.reducer.Action2;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSuspendStep7 extends ContinuationImpl {
    public int label;
    public Object result;
    public ApplianceController controller;
    public ApplianceWrapper wrapper;
    public QueryResult queryResult;
    public Action2 action;
    public final ApplianceController owner;

    public StoreSuspendStep7(ApplianceController owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // All three value arguments are null, so the wrapper, query result and action used after
        // resuming must come from the fields above.
        return this.owner.setMoppingMode(null, null, null, this);
    }
}
