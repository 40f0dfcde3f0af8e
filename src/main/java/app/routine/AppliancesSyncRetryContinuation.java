/*
 * Keeps the state of a suspended RoutineRepository2.deleteRoutine call, with fields for two
 * untyped objects, a flow collector and the routine. invokeSuspend records the resumed value,
 * flags label with the sign bit and re-enters deleteRoutine with three null arguments and itself
 * as continuation.
 */
package app.routine;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class AppliancesSyncRetryContinuation extends ContinuationImpl {

    public Object scope;

    public Object session;

    public FlowCollector request;

    public app.automation.Routine model;

    public Object result;

    public int label;

    public final RoutineRepository2 owner;

    public AppliancesSyncRetryContinuation(RoutineRepository2 routineRepository2, Continuation continuation) {
        super(continuation);
        this.owner = routineRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.deleteRoutine(null, null, null, this);
    }
}
