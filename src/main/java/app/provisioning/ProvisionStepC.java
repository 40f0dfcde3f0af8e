/*
 * Has the same field layout as the other response-loading states, but resumes
 * ProvisioningSteps.loadResponseWithArguments, which takes five arguments after steps. All five
 * are passed as null on re-entry. The strings, counters, response and client that the call needs
 * afterwards must therefore be taken from these fields.
 */
package app.provisioning;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import io.ktor.client.statement.HttpResponse;

public final class ProvisionStepC extends ContinuationImpl {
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

    public ProvisionStepC(ProvisioningSteps steps, Continuation completion) {
        super(completion);
        this.steps = steps;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ProvisioningSteps.loadResponseWithArguments(this.steps, null, null, null, null, null, this);
    }
}
