/*
 * Continuation frame for StateMachineOwner.stepO; each resumption goes through invokeSuspend,
 * which keeps the resumed value, flags label and calls stepO with two nulls and this object.
 */
package coroutine.state;

import app.auth.network.AuthApiClient;
import kotlin.jvm.functions.Function1;
import authentication.request.AccountFirmwareUpdatesRequest;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineL extends ContinuationImpl {
    /**
     * Final, fixed at construction.
     */
    public final StateMachineOwner owner;
    public String firstString;
    public AccountFirmwareUpdatesRequest request;
    public AuthApiClient apiClient;
    public String secondString;
    public Function1 callback;
    public String thirdString;
    public Object savedValue;
    public AuthApiClient secondApiClient;
    public int savedInt;
    public Object result;
    /**
     * The sign bit is only ever set in this class, never cleared; e.g. 3 becomes -2147483645.
     */
    public int label;

    public StateMachineL(StateMachineOwner owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        return owner.stepO(null, null, this);
    }
}
