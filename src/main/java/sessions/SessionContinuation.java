/*
 * Resumption state for AccountClient.refresh: label tracks the step, result the delivered value,
 * and the slots keep Strings, an AuthApiClient, an HttpResponse, an Object and three ints.
 * invokeSuspend sets label's sign bit, then calls refresh with this continuation as its last
 * argument.
 */
package sessions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.statement.HttpResponse;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;

public final class SessionContinuation extends ContinuationImpl {
    public String L$3;
    public HttpResponse L$4;
    public Object L$5;
    public int I$0;
    public int I$1;
    public int I$2;
    public String L$0;
    public Object result;
    public int label;
    public AuthApiClient L$1;
    public String L$2;
    public final AccountClient this$0;

    public SessionContinuation(AccountClient accountClient, Continuation continuation) {
        super(continuation);
        this.this$0 = accountClient;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.refresh(null, null, null, this);
    }
}
