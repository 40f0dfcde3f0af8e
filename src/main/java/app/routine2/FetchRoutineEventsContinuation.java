package app.routine2;

import aC.a0_2;
import vA.c_2;

/**
 * Saved state for resuming fetchRoutineEvents; here the resumed value is stored in L$0 rather than
 * a separate result field.
 */
public final class FetchRoutineEventsContinuation extends c_2 {
    public Object L$0;
    public a0_2 L$1;
    public int label;
    public final RoutineEventsController owner;

    public FetchRoutineEventsContinuation(RoutineEventsController routineEventsController, c_2 continuation) {
        super(continuation);
        this.owner = routineEventsController;
    }

    @Override
    public final Object s(Object result) {
        this.L$0 = result;
        // Sign bit marks a resume so fetchRoutineEvents continues from label instead of starting
        // over.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRoutineEvents(null, null, null, null, this);
    }
}
