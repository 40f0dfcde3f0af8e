/*
 * Resume frame for ApplianceRequest.handle. The response, client, three strings, savedObject and
 * three ints keep handle's working values across a suspension. invokeSuspend records the resume
 * value, flags label and calls handle again with this frame.
 */
package app.flow;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStepA extends ContinuationImpl {

    public int label;

    public Object result;

    public HttpResponse response;

    public AuthApiClient client;

    public String firstString;

    public String secondString;

    public String thirdString;

    public final ApplianceRequest applianceRequest;

    public Object savedObject;

    public int firstInt;

    public int secondInt;

    public int thirdInt;

    public ResumeStepA(ApplianceRequest applianceRequest, ContinuationImpl continuation) {
        // The parent must be a ContinuationImpl, not just any Continuation.
        super(continuation);
        this.applianceRequest = applianceRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells handle to continue from its saved label.
        this.label |= Integer.MIN_VALUE;
        return this.applianceRequest.handle(null, null, this);
    }
}
