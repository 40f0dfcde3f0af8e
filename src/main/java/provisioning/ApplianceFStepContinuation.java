/*
 * Keeps the suspended state of ProvisioningWorkflow.processStateChange, an ECPGetInfoProv2, an
 * Appliance, four untyped slots and a saved index, and re-enters that method with itself on
 * resume.
 */
package provisioning;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import niu.Appliance;

import provisioning.ecp.ECPGetInfoProv2;
import kotlin.coroutines.Continuation;

public final class ApplianceFStepContinuation extends ContinuationImpl {

    public ECPGetInfoProv2 getInfo;
    public Appliance appliance;
    public Object savedValue;
    public Object otherValue;
    public Object extraValue;
    public Object lastValue;
    public Object result;
    public int savedIndex;
    public int label;
    public final ProvisioningWorkflow workflow;

    public ApplianceFStepContinuation(ProvisioningWorkflow provisioningWorkflow, Continuation completion) {
        super(completion);
        this.workflow = provisioningWorkflow;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The resumed value is stored before the sign bit flags the call as a resume; all three
        // regular arguments are null.
        this.label |= 0x80000000;
        return workflow.processStateChange(null, null, null, this);
    }
}
