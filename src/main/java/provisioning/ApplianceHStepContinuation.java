/*
 * Keeps the suspended state of ProvisioningWorkflow.dispatchRequest, two untyped saved values and
 * an ApplianceState, and re-enters that method with itself on resume.
 */
package provisioning;

import app.setup2.ApplianceState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ApplianceHStepContinuation extends ContinuationImpl {

    public Object savedValue;
    public Object result;
    public Object otherValue;
    public ApplianceState state;
    public int label;
    public final ProvisioningWorkflow workflow;

    public ApplianceHStepContinuation(ProvisioningWorkflow provisioningWorkflow, Continuation completion) {
        super(completion);
        this.workflow = provisioningWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit flags the call as a resume; all three
        // regular arguments are null.
        this.label |= 0x80000000;
        return this.workflow.dispatchRequest(null, null, null, this);
    }
}
