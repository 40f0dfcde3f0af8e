/*
 * Keeps the suspended state of ProvisioningWorkflow.handleError, a flow collector and an
 * ApplianceState, and re-enters that method with itself on resume.
 */
package provisioning;

import app.setup2.ApplianceState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ApplianceKStepContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public Object result;
    public ApplianceState state;
    public int label;
    public final ProvisioningWorkflow workflow;

    public ApplianceKStepContinuation(ProvisioningWorkflow provisioningWorkflow, Continuation completion) {
        super(completion);
        this.workflow = provisioningWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit flags the call as a resume; all three
        // regular arguments are null.
        this.label |= 0x80000000;
        return this.workflow.handleError(null, null, null, this);
    }
}
