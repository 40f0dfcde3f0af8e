/*
 * Keeps RepoGateway.update resumable: an ExtendedWarrantyConfig, two AuthApiClient references,
 * Strings, an Object and I$0 survive each suspension, label says where update continues and result
 * holds the resumed value. On invokeSuspend the sign bit of label is set before update is
 * re-entered.
 */
package repos;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.auth.network.AuthApiClient;

import warranty.ExtendedWarrantyConfig;
import kotlin.coroutines.Continuation;

public final class RepoUpdateContinuation extends ContinuationImpl {
    public String L$3;
    public String L$4;
    public Object L$5;
    public AuthApiClient L$6;
    public int I$0;
    public Object result;
    public String L$0;
    public int label;
    public ExtendedWarrantyConfig L$1;
    public AuthApiClient L$2;
    public final RepoGateway this$0;

    public RepoUpdateContinuation(RepoGateway repoGateway, Continuation continuation) {
        super(continuation);
        this.this$0 = repoGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.update(null, null, null, null, this);
    }
}
