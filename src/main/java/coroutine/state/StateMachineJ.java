/*
 * Continuation frame for StateMachineOwner.stepM; invokeSuspend saves the resumed value, flags
 * label and calls stepM with three nulls and this object as continuation.
 */
package coroutine.state;

import app.auth.network.AuthApiClient;
import authentication.request.RevokeRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineJ extends ContinuationImpl {
    public final StateMachineOwner owner;
    public String firstString;
    public RevokeRequest request;
    public String secondString;
    public AuthApiClient apiClient;
    public String thirdString;
    public String fourthString;
    public Object savedValue;
    public AuthApiClient secondApiClient;
    public int savedInt;
    /**
     * Replaced on every resumption.
     */
    public Object result;
    public int label;

    public StateMachineJ(StateMachineOwner owner, Continuation cont) {
        // cont is the continuation ContinuationImpl resumes when this frame completes without
        // suspending.
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        return owner.stepM(null, null, null, this);
    }
}
