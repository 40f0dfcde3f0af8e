/*
 * Resume state for requestActivity on ActivityRepository: an HTTP response, an auth client, a text
 * value and one saved value persist across suspension. invokeSuspend keeps the delivered value,
 * sets the sign bit of label and calls requestActivity again with null arguments and this object.
 */
package app.platform;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;
import io.ktor.client.statement.HttpResponse;

public final class PlatformStepA extends ContinuationImpl {
    public Object result;
    public int label;
    public final ActivityRepository repository;
    public HttpResponse response;
    public AuthApiClient client;
    public String text;
    public Object savedValue;

    public PlatformStepA(ActivityRepository repository, Continuation completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.repository.requestActivity(null, null, this);
    }
}
