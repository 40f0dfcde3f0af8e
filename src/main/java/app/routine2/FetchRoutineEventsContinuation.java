/*
 * Holds the saved state of a suspended fetchRoutineEvents call and sends resumption back into that
 * method on the owning RoutineEventsController.
 */
package app.routine2;

import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FetchRoutineEventsContinuation extends ContinuationImpl {
    public Object L$0;
    public MutableSharedFlow L$1;
    public int label;
    public final RoutineEventsController owner;

    public FetchRoutineEventsContinuation(RoutineEventsController routineEventsController, Continuation continuation) {
        super(continuation);
        this.owner = routineEventsController;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.L$0 = result;
        // Sets the top bit and keeps the step number in the lower bits; the null arguments mean
        // that on resumption the call gets its state from this object alone.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRoutineEvents(null, null, null, null, this);
    }
}
