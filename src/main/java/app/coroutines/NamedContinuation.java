/*
 * On resume, stores the incoming value in result, flags state and calls getHob again with this
 * object as the continuation.
 */
package app.coroutines;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspend state for HobManager.getHob, keeping the name and next step.
 */
public final class NamedContinuation extends ContinuationImpl {

    public final HobManager owner;
    public HobManager nextStep;
    public Object result;
    public String name;
    public int state;

    public NamedContinuation(HobManager owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2;
        result = obj;
        // Sets bit 31 and keeps the low bits: 0 becomes Integer.MIN_VALUE and 1 becomes
        // -2147483647.
        state |= Integer.MIN_VALUE;
        obj2 = owner.getHob(null, this);
        return obj2;
    }
}
