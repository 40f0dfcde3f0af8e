/*
 * Resume state for the static ProvisioningSteps.sendEnrollPayload, which takes the owning
 * ProvisioningSteps as its first argument. The enrol payload, three strings, two auth clients, a
 * counter and a saved value persist between suspensions. invokeSuspend sets the sign bit of label
 * and re-enters with null arguments.
 */
package app.provisioning;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.EnrollPayload;

public final class ProvisionStepA extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProvisioningSteps steps;
    public String firstText;
    public String secondText;
    public EnrollPayload payload;
    public Object savedValue;
    public AuthApiClient secondClient;
    public int count;
    public String thirdText;
    public AuthApiClient client;

    public ProvisionStepA(ProvisioningSteps steps, Continuation completion) {
        super(completion);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProvisioningSteps.sendEnrollPayload(this.steps, null, null, this);
    }
}
