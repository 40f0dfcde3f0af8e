/*
 * Lets RepoGateway.list resume after suspending: result receives the delivered value, label the
 * step, and the slots keep a List, two AuthApiClient references, Strings, an Object and one int.
 * Resuming flags label's sign bit and calls list with this object.
 */
package repos;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

import app.auth.network.AuthApiClient;
import kotlin.coroutines.Continuation;

public final class RepoListContinuation extends ContinuationImpl {
    public String L$3;
    public String L$4;
    public Object L$5;
    public AuthApiClient L$6;
    public int I$0;
    public Object result;
    public String L$0;
    public int label;
    public List L$1;
    public AuthApiClient L$2;
    public final RepoGateway this$0;

    public RepoListContinuation(RepoGateway repoGateway, Continuation continuation) {
        super(continuation);
        this.this$0 = repoGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.list(null, null, this);
    }
}
