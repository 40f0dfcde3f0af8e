/*
 * Resume state for ProvisioningSteps.fetchProvisionStatus, which takes three arguments after
 * steps, all null on re-entry. The ProvisionStatusEntity, strings, two auth clients, counter and
 * saved value carry the call's progress. The sign bit set on label marks the next entry as a
 * resume.
 */
package app.provisioning;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.provisioning.entity.ProvisionStatusEntity;

public final class ProvisionStepI extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProvisioningSteps steps;
    public String firstText;
    public String secondText;
    public Object savedValue;
    public AuthApiClient secondClient;
    public ProvisionStatusEntity status;
    public int count;
    public String thirdText;
    public AuthApiClient client;

    public ProvisionStepI(ProvisioningSteps steps, Continuation completion) {
        super(completion);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProvisioningSteps.fetchProvisionStatus(this.steps, null, null, null, this);
    }
}
