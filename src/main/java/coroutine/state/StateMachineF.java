/*
 * Continuation frame whose invokeSuspend hands control to StateMachineOwner.stepG: it stores the
 * resumed value, flags label and passes this object as stepG's only argument.
 */
package coroutine.state;

import app.auth.network.AuthApiClient;
import authentication.request.TokenRequestEntity;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineF extends ContinuationImpl {
    public final StateMachineOwner owner;
    public TokenRequestEntity request;
    public AuthApiClient apiClient;
    public String firstString;
    public String secondString;
    public String thirdString;
    public Object savedValue;
    public AuthApiClient secondApiClient;
    public int savedInt;
    public Object result;
    /**
     * invokeSuspend only ORs in the sign bit, leaving the lower 31 bits unchanged; e.g. 3 becomes
     * -2147483645.
     */
    public int label;

    public StateMachineF(StateMachineOwner owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        return owner.stepG(this);
    }
}
