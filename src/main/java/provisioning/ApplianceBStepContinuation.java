/*
 * Keeps the suspended state of ProvisioningWorkflow.reportOnboardingStep, a flow collector, an
 * untyped saved value and a saved count, and re-enters that method with itself on resume.
 */
package provisioning;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.flow.FlowCollector;
import kotlin.coroutines.Continuation;

public final class ApplianceBStepContinuation extends ContinuationImpl {

    public FlowCollector collector;
    public Object result;
    public Object savedValue;
    public int savedCount;
    public int label;
    public final ProvisioningWorkflow workflow;

    public ApplianceBStepContinuation(ProvisioningWorkflow provisioningWorkflow, Continuation completion) {
        super(completion);
        this.workflow = provisioningWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this re-entry as a resume, with null in every regular argument.
        this.label |= 0x80000000;
        return this.workflow.reportOnboardingStep(null, null, null, this);
    }
}
