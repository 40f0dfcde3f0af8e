/*
 * Holds the locals of ProvisioningSteps.requestProvisionResponse while it is suspended: the
 * ProvisionResponse, three strings, two auth clients, a counter and a saved value. When resumed it
 * records the value, sets the sign bit of label and calls the static method again with steps and
 * this object.
 */
package app.provisioning;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.model.ProvisionResponse;

public final class ProvisionStepG extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProvisioningSteps steps;
    public String firstText;
    public String secondText;
    public Object savedValue;
    public AuthApiClient secondClient;
    public ProvisionResponse response;
    public int count;
    public String thirdText;
    public AuthApiClient client;

    public ProvisionStepG(ProvisioningSteps steps, Continuation completion) {
        super(completion);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProvisioningSteps.requestProvisionResponse(this.steps, null, null, this);
    }
}
