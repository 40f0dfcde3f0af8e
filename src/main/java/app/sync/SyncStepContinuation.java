/*
 * Resume state for AuthHeaderProvider.loadAuthHeader, with key and step slots; invokeSuspend
 * records the value it is resumed with and calls loadAuthHeader again with null, false and this
 * object.
 */
package app.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncStepContinuation extends ContinuationImpl {
    public int label;
    public String key;
    public final AuthHeaderProvider this$0;
    public AuthHeaderProvider step;
    public Object result;

    /**
     * The completion must be a ContinuationImpl, which is narrower than the Continuation that the
     * other resume holders here accept.
     */
    public SyncStepContinuation(AuthHeaderProvider bearerTokenProvider, ContinuationImpl completion) {
        super(completion);
        this.this$0 = bearerTokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object bearerTokens = this.this$0.loadAuthHeader(null, false, this);
        return bearerTokens;
    }
}
