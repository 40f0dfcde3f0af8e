/*
 * Keeps the state of a suspended RoutineRepository2.publishSaveResult call, with fields for an
 * untyped object, a flow collector, a command channel, a RoutineListState and a project list.
 * invokeSuspend stores the resumed value, sets the sign bit of label and re-enters
 * publishSaveResult. It passes the boolean argument as false and every other argument as null.
 */
package app.routine;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class ReminderSyncContinuation extends ContinuationImpl {

    public Object scope;

    public FlowCollector job;

    public app.flow.CommandChannel request;

    public RoutineListState session;

    public List projects;

    public Object result;

    public int label;

    public final RoutineRepository2 owner;

    public ReminderSyncContinuation(RoutineRepository2 routineRepository2, Continuation continuation) {
        super(continuation);
        this.owner = routineRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.publishSaveResult(null, null, null, null, false, null, this);
    }
}
