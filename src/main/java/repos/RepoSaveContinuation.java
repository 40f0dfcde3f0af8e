/*
 * State of RepoGateway.save kept while it is suspended, laid out like RepoFetchContinuation:
 * Strings, an AuthApiClient, an HttpResponse, an Object and three ints, plus label and result.
 * invokeSuspend marks label's sign bit and calls save again with this continuation.
 */
package repos;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import io.ktor.client.statement.HttpResponse;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;

public final class RepoSaveContinuation extends ContinuationImpl {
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
    public final RepoGateway this$0;

    public RepoSaveContinuation(RepoGateway repoGateway, Continuation continuation) {
        super(continuation);
        this.this$0 = repoGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.save(null, null, this);
    }
}
