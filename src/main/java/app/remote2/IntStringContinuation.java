/*
 * Unlike the other continuations here, resuming flags resumeState and not state, which stays an
 * ordinary int left untouched. fetchIntString is then called again with two nulls, a zero int and
 * this object.
 */
package app.remote2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state of {@link ApplianceStateChange#fetchIntString}.
 */
public final class IntStringContinuation extends ContinuationImpl {

    public final ApplianceStateChange owner;
    public Object result;
    public ApplianceStateChange next;
    public String tag;
    public String name;
    public int state;
    public int resumeState;

    public IntStringContinuation(ApplianceStateChange owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // After the OR, resumeState 1 becomes -2147483647.
        resumeState |= Integer.MIN_VALUE;
        obj2 = owner.fetchIntString(null, null, 0, this);
        return obj2;
    }
}
