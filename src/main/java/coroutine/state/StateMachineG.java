/*
 * Continuation frame that re-enters StateMachineOwner.stepJ: invokeSuspend keeps the delivered
 * value in result, flags label and calls stepJ with three nulls and this object.
 */
package coroutine.state;

import app.auth.network.AuthApiClient;
import kotlin.jvm.functions.Function1;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineG extends ContinuationImpl {
    /**
     * Fixed at construction; every resumption goes to this owner.
     */
    public final StateMachineOwner owner;
    public String firstString;
    public AuthApiClient apiClient;
    public String secondString;
    public Function1 callback;
    public String thirdString;
    public HttpResponse response;
    public Object savedValue;
    public int savedInt;
    public int secondSavedInt;
    public int thirdSavedInt;
    public Object result;
    public int label;

    public StateMachineG(StateMachineOwner owner, Continuation cont) {
        // cont is the completion continuation that ContinuationImpl resumes once this frame
        // returns without suspending.
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        return owner.stepJ(null, null, null, this);
    }
}
