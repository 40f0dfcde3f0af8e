/*
 * Carries a suspended ProvisioningSteps.queryResponse call from one step to the next. label
 * records the step, and the strings, three counters, HTTP response and auth client hold the call's
 * locals. Resuming stores the value, flags label with the sign bit and calls queryResponse with
 * steps and null inputs.
 */
package app.provisioning;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.statement.HttpResponse;

public final class ProvisionStepE extends ContinuationImpl {
    public Object result;
    public int label;
    public final ProvisioningSteps steps;
    public String firstText;
    public String secondText;
    public int firstCount;
    public int secondCount;
    public int thirdCount;
    public HttpResponse response;
    public Object savedValue;
    public AuthApiClient client;
    public String thirdText;

    public ProvisionStepE(ProvisioningSteps steps, Continuation completion) {
        super(completion);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProvisioningSteps.queryResponse(this.steps, null, null, this);
    }
}
