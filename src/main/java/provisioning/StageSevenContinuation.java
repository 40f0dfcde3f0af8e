/*
 * Keeps the suspended state of CloudActions.processAction, an ErrorInfo, an untyped saved value, a
 * MigratedAppliance and a flow collector, and re-enters that method with itself on resume.
 */
package provisioning;

import app.cloud.model.MigratedAppliance;
import app.errors2.ErrorInfo;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class StageSevenContinuation extends ContinuationImpl {

    public ErrorInfo error;
    public Object result;
    public Object savedValue;
    public MigratedAppliance appliance;
    public FlowCollector collector;
    public int label;
    public final CloudActions cloudActions;

    public StageSevenContinuation(CloudActions cloudActions, Continuation completion) {
        super(completion);
        this.cloudActions = cloudActions;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit flags the call as a resume; all four
        // regular arguments are null.
        this.label |= 0x80000000;
        return this.cloudActions.processAction(null, null, null, null, this);
    }
}
