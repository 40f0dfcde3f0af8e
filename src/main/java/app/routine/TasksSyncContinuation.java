/*
 * Keeps the state of a suspended RoutineRepository2.disableRoutine call, with fields for a flow
 * collector, a command channel, an AppState and a project list. invokeSuspend stores the resumed
 * value, sets the sign bit of label and re-enters disableRoutine with four null arguments and
 * itself as continuation.
 */
package app.routine;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class TasksSyncContinuation extends ContinuationImpl {

    public FlowCollector job;

    public app.flow.CommandChannel request;

    public app.care.debugmenu.AppState session;

    public List projects;

    public Object result;

    public int label;

    public final RoutineRepository2 owner;

    public TasksSyncContinuation(RoutineRepository2 routineRepository2, Continuation continuation) {
        super(continuation);
        this.owner = routineRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.disableRoutine(null, null, null, null, this);
    }
}
