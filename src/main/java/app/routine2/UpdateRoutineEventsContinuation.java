package app.routine2;

import app.automation.RoutineTrigger;
import aC.j;
import vA.c_2;

/**
 * Saved state for resuming updateRoutineEvents; L$0 and L$1 keep the collector and trigger across
 * the pause.
 */
public final class UpdateRoutineEventsContinuation extends c_2 {
    public j L$0;
    public RoutineTrigger L$1;
    public int label;
    public final RoutineEventsController owner;
    public Object result;

    public UpdateRoutineEventsContinuation(RoutineEventsController routineEventsController, c_2 continuation) {
        super(continuation);
        this.owner = routineEventsController;
    }

    @Override
    public final Object s(Object result) {
        this.result = result;
        // Sign bit marks a resume so updateRoutineEvents reuses this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.updateRoutineEvents(null, null, null, null, this);
    }
}
