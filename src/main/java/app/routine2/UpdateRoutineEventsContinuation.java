/*
 * Stores the FlowCollector and RoutineTrigger of a suspended updateRoutineEvents call, and resumes
 * by calling that method again on the owning RoutineEventsController.
 */
package app.routine2;

import app.automation.RoutineTrigger;
import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class UpdateRoutineEventsContinuation extends ContinuationImpl {
    public FlowCollector L$0;
    public RoutineTrigger L$1;
    public int label;
    public final RoutineEventsController owner;
    public Object result;

    public UpdateRoutineEventsContinuation(RoutineEventsController routineEventsController, Continuation continuation) {
        super(continuation);
        this.owner = routineEventsController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The top bit is set and the lower bits keep the step number; the four null arguments mean
        // the resumed call reads its values from these fields.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateRoutineEvents(null, null, null, null, this);
    }
}
