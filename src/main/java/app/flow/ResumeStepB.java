/*
 * Resume frame for ApplianceRequest.retry. The int, string, response, client and savedObject
 * fields carry retry's values across a suspension. On resume it stores the value, flags label and
 * re-enters retry with this frame.
 */
package app.flow;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStepB extends ContinuationImpl {

    public int label;

    public int firstInt;

    public HttpResponse response;

    public AuthApiClient client;

    public int secondInt;

    public Object result;

    public final ApplianceRequest applianceRequest;

    public String firstString;

    public String secondString;

    public String thirdString;

    public Object savedObject;

    public int thirdInt;

    public ResumeStepB(ApplianceRequest applianceRequest, ContinuationImpl continuation) {
        // The parent is typed as ContinuationImpl, so only such frames can chain to this one.
        super(continuation);
        this.applianceRequest = applianceRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, so retry picks up where it stopped.
        this.label |= Integer.MIN_VALUE;
        return this.applianceRequest.retry(null, null, this);
    }
}
