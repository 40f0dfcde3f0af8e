/*
 * Keeps the state of a suspended RoutineRepository2.fetchRoutines call, with fields for an untyped
 * object, a flow collector, a command channel, an ApplianceFlag and a project list. invokeSuspend
 * saves the resumed value, sets the sign bit of label and re-enters fetchRoutines with four null
 * arguments and itself.
 */
package app.routine;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ProjectsSyncContinuation extends ContinuationImpl {

    public Object scope;

    public FlowCollector job;

    public app.flow.CommandChannel request;

    public ApplianceFlag session;

    public List projects;

    public Object result;

    public int label;

    public final RoutineRepository2 owner;

    public ProjectsSyncContinuation(RoutineRepository2 routineRepository2, Continuation continuation) {
        super(continuation);
        this.owner = routineRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRoutines(null, null, null, null, this);
    }
}
