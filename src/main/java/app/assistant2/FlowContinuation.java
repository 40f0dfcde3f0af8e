/*
 * Holds the state of a suspended RoutineListState.buildContextSnapshot call: the saved routine
 * state, appliance status and flag, plus the resumed value.
 */
package app.assistant2;

import appliance.oven.Appliance;

public final class FlowContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public Object result;
    public int label;
    public RoutineListState routineState;
    public Appliance ovenStatus;
    public boolean flag;
    public final RoutineListState owner;

    public FlowContinuation(RoutineListState routineListState, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = routineListState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Delegates to s, which stores the value, sets the sign bit of label and re-enters with
        // null arguments.
        return s(obj);
    }

    public final Object s(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.buildContextSnapshot(null, null, this);
    }
}
