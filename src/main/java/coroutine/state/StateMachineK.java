/*
 * Continuation frame for StateMachineOwner.stepN: invokeSuspend stores the delivered value, flags
 * label and calls stepN with two nulls and this object.
 */
package coroutine.state;

import app.auth.network.AuthApiClient;
import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineK extends ContinuationImpl {
    public final StateMachineOwner owner;
    public AuthApiClient apiClient;
    public String text;
    public Object savedValue;
    public HttpResponse response;
    public Object result;
    public int label;

    public StateMachineK(StateMachineOwner owner, Continuation cont) {
        super(cont);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the owner that this call resumes a suspended run.
        this.label |= Integer.MIN_VALUE;
        // E.g. label 2 arrives as -2147483646, since OR with Integer.MIN_VALUE only sets bit 31.
        return owner.stepN(null, null, this);
    }
}
