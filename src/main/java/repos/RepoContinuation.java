/*
 * Carries RepoGateway.request across suspensions: label picks the resume point, result takes the
 * resumed value, and the L$ slots (Strings, two AuthApiClient references, an
 * ExtendedWarrantyConfigRequest, an Object) plus I$0 keep locals alive between steps.
 */
package repos;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.auth.network.AuthApiClient;

import warranty.entity.ExtendedWarrantyConfigRequest;
import kotlin.coroutines.Continuation;

public final class RepoContinuation extends ContinuationImpl {
    public String L$3;
    public String L$4;
    public Object L$5;
    public AuthApiClient L$6;
    public int I$0;
    public Object result;
    public String L$0;
    public int label;
    public AuthApiClient L$1;
    public ExtendedWarrantyConfigRequest L$2;
    public final RepoGateway this$0;

    public RepoContinuation(RepoGateway repoGateway, Continuation continuation) {
        super(continuation);
        this.this$0 = repoGateway;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.request(null, null, null, null, this);
    }
}
