package app.routine;

import java.util.List;

/**
 * Holds the suspended state of saveRoutine, including appliance type, routine DTO and projects,
 * between resumptions.
 */
public final class WhitelistSyncContinuation extends coroutines.Continuation {

    public Object scope;

    public flow.FlowCollector job;

    public flow.CommandChannel session;

    public app.appliance.model.ApplianceType service;

    public app.meltezo.RoutineDto request;

    public List projects;

    public Object result;

    public int label;

    public final RoutineRepository2 owner;

    public WhitelistSyncContinuation(RoutineRepository2 routineRepository2, coroutines.Continuation continuation) {
        super(continuation);
        this.owner = routineRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveRoutine with null arguments; saved fields supply the state.
        return this.owner.saveRoutine(null, null, null, null, this);
    }
}
