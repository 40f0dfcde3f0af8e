/*
 * Keeps the suspended state of CloudActions.runStateCheck, a saved CloudActions reference, a flow
 * collector and an Action2, and re-enters that method with itself on resume.
 */
package provisioning;

import app.wellbeing.reducer.Action2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class StageSixContinuation extends ContinuationImpl {

    public final CloudActions cloudActions;
    public Object result;
    public int label;
    public CloudActions savedActions;
    public FlowCollector collector;
    public Action2 action;

    public StageSixContinuation(CloudActions cloudActions, Continuation completion) {
        super(completion);
        this.cloudActions = cloudActions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit flags the call as a resume; all three
        // regular arguments are null.
        this.label |= 0x80000000;
        return this.cloudActions.runStateCheck(null, null, null, this);
    }
}
