/*
 * Keeps the state of a suspended RoutineRepository2.saveRoutine call, with fields for an untyped
 * object, a flow collector, a command channel, an ApplianceType, a RoutineDto and a project list.
 * invokeSuspend stores the resumed value, sets the sign bit of label and re-enters saveRoutine
 * with four null arguments and itself.
 */
package app.routine;

import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.flow.FlowCollector;

public final class WhitelistSyncContinuation extends ContinuationImpl {

    public Object scope;

    public FlowCollector job;

    public app.flow.CommandChannel session;

    public app.appliance.model.ApplianceType service;

    public app.meltezo.RoutineDto request;

    public List projects;

    public Object result;

    public int label;

    public final RoutineRepository2 owner;

    public WhitelistSyncContinuation(RoutineRepository2 routineRepository2, Continuation continuation) {
        super(continuation);
        this.owner = routineRepository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks this call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.owner.saveRoutine(null, null, null, null, this);
    }
}
