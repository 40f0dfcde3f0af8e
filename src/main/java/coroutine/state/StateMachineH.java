/*
 * Continuation frame for StateMachineOwner.stepK; invokeSuspend records the resumed value, sets
 * the sign bit of label and calls stepK with two nulls and this object.
 */
package coroutine.state;

import app.auth.network.AuthApiClient;
import authentication.request.RefreshTokenRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineH extends ContinuationImpl {
    public final StateMachineOwner owner;
    public String firstString;
    public RefreshTokenRequest request;
    public AuthApiClient apiClient;
    public String secondString;
    public String thirdString;
    public String fourthString;
    public Object savedValue;
    public AuthApiClient secondApiClient;
    public int savedInt;
    /**
     * Raw value from the last invokeSuspend call, a success value or a Kotlin Result failure.
     */
    public Object result;
    public int label;

    public StateMachineH(StateMachineOwner owner, Continuation cont) {
        // cont is the caller's continuation, handed up to ContinuationImpl.
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        return owner.stepK(null, null, this);
    }
}
