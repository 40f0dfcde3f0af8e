/*
 * On resume, stores the incoming value, flags state and calls fetchTwoStrings again with two null
 * strings and this object.
 */
package app.remote2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/**
 * Suspend state of {@link ApplianceStateChange#fetchTwoStrings}.
 */
public final class TwoStringContinuation extends ContinuationImpl {

    public final ApplianceStateChange owner;
    public Object result;
    public ApplianceStateChange next;
    /**
     * The two strings are kept between suspension and resume.
     */
    public String first;
    public String second;
    public int state;

    public TwoStringContinuation(ApplianceStateChange owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // Only the top bit is added: 2 becomes -2147483646.
        state |= Integer.MIN_VALUE;
        // The return value of fetchTwoStrings passes back unchanged.
        obj2 = owner.fetchTwoStrings(null, null, this);
        return obj2;
    }
}
