/*
 * Keeps the suspended state of ProvisioningWorkflow.handleResult, an ApplianceState, a saved
 * workflow reference, a flow collector and an OcpNiuRequestEvent, and re-enters that method with
 * itself on resume.
 */
package provisioning;

import app.setup2.OcpNiuRequestEvent;
import app.setup2.ApplianceState;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ApplianceGStepContinuation extends ContinuationImpl {

    public ApplianceState state;
    public Object result;
    public ProvisioningWorkflow savedWorkflow;
    public FlowCollector collector;
    public OcpNiuRequestEvent event;
    public int label;
    public final ProvisioningWorkflow workflow;

    public ApplianceGStepContinuation(ProvisioningWorkflow provisioningWorkflow, Continuation completion) {
        super(completion);
        this.workflow = provisioningWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit flags the call as a resume; all three
        // regular arguments are null.
        this.label |= 0x80000000;
        return this.workflow.handleResult(null, null, null, this);
    }
}
