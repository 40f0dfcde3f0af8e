/*
 * Keeps the locals of a suspended setOrCreateModifiableEvents call, including a RoutineTrigger,
 * and resumes by calling that method again on its RoutineEventsController.
 */
package app.routine2;

import app.automation.RoutineTrigger;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetOrCreateModifiableEventsContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public RoutineTrigger L$2;
    public int label;
    public final RoutineEventsController owner;
    public Object result;

    public SetOrCreateModifiableEventsContinuation(RoutineEventsController routineEventsController, Continuation continuation) {
        super(continuation);
        this.owner = routineEventsController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit of label is set and the step number is kept below it, then the call
        // re-enters with null arguments, so the saved fields supply its state.
        this.label |= Integer.MIN_VALUE;
        return this.owner.setOrCreateModifiableEvents(null, null, null, null, this);
    }
}
