/*
 * Keeps the state of a suspended RoutineRepository2.addRoutine call, with fields for a flow
 * collector, a command channel, a tracking dispatcher and the routine. invokeSuspend stores the
 * resumed value, sets the sign bit of label and re-enters addRoutine with four null arguments and
 * itself.
 */
package app.routine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class AppliancesSyncContinuation extends ContinuationImpl {

    public FlowCollector scope;

    public app.flow.CommandChannel session;

    public app.connectivity2.TrackingDispatcher request;

    public app.automation.Routine model;

    public Object result;

    public int label;

    public final RoutineRepository2 owner;

    public AppliancesSyncContinuation(RoutineRepository2 routineRepository2, Continuation continuation) {
        super(continuation);
        this.owner = routineRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.addRoutine(null, null, null, null, this);
    }
}
