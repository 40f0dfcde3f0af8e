/*
 * Resumes ResumeDispatcher.invoke, storing the incoming value in result before re-entering it with
 * this object.
 */
package app.coroutines;

import app.coroutine3.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SingleCallContinuation extends ContinuationImpl {

    public final ResumeDispatcher owner;
    public Object result;
    public int state;

    public SingleCallContinuation(ResumeDispatcher owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // Sets bit 31 and leaves the low bits as they were: 5 becomes -2147483643.
        state |= Integer.MIN_VALUE;
        // The return value of invoke passes back unchanged.
        obj2 = owner.invoke(null, this);
        return obj2;
    }
}
