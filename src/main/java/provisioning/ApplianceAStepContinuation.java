package provisioning;

import app.screens2.ApplianceIdentity;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Holds the suspended state of reportMelroZa, including the identity across suspension.
 */
public final class ApplianceAStepContinuation extends ContinuationImpl {

    public ApplianceIdentity identity;
    public ProvisioningWorkflow savedWorkflow;
    public Object result;
    public int label;
    public final ProvisioningWorkflow workflow;

    public ApplianceAStepContinuation(ProvisioningWorkflow provisioningWorkflow, Continuation completion) {
        super(completion);
        this.workflow = provisioningWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so reportMelroZa continues from the saved label.
        this.label |= 0x80000000;
        return this.workflow.reportMelroZa(null, null, this);
    }
}
