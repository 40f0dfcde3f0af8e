/*
 * Resume frame for ApplianceRequest.execute. The client, applianceType, melroZa, response,
 * savedObject and savedString fields keep execute's values across a suspension. On resume it
 * records the value, flags label and re-enters execute with itself.
 */
package app.flow;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import lormelix.model.MelroZa;
import lormelix.model.ApplianceType;

public final class ResumeStepC extends ContinuationImpl {

    public int label;

    public AuthApiClient client;

    public ApplianceType applianceType;

    public MelroZa melroZa;

    public Object result;

    public HttpResponse response;

    public final ApplianceRequest applianceRequest;

    public Object savedObject;

    public String savedString;

    public ResumeStepC(ApplianceRequest applianceRequest, ContinuationImpl continuation) {
        // The parent must be a ContinuationImpl frame.
        super(continuation);
        this.applianceRequest = applianceRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells execute that this frame is resuming rather than new.
        this.label |= Integer.MIN_VALUE;
        return this.applianceRequest.execute(null, null, null, null, this);
    }
}
