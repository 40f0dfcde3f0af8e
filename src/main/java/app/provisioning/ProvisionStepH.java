/*
 * Resume state for ProvisioningSteps.fetchProvisionEntity. Between suspensions it keeps the
 * ProvisionEntity, three strings, two auth clients, a counter and a saved value. invokeSuspend
 * stores the delivered value, marks label with the sign bit and re-enters with steps and null
 * inputs, so the method reads its progress from here.
 */
package app.provisioning;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.provisioning.entity.ProvisionEntity;

public final class ProvisionStepH extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProvisioningSteps steps;
    public String firstText;
    public String secondText;
    public Object savedValue;
    public AuthApiClient secondClient;
    public ProvisionEntity entity;
    public int count;
    public String thirdText;
    public AuthApiClient client;

    public ProvisionStepH(ProvisioningSteps steps, Continuation completion) {
        super(completion);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProvisioningSteps.fetchProvisionEntity(this.steps, null, null, this);
    }
}
