/*
 * Holds the suspended state of ContinuationDispatcher.fetch. When Kotlin resumes this object, it
 * records the outcome and calls fetch again with itself as the continuation.
 */
package app.continuation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateA extends ContinuationImpl {
    public int stateFlags;
    public ContinuationDispatcher resultSlot;
    public String tag;
    public Object value;

    public final ContinuationDispatcher owner;

    public SuspendStateA(ContinuationDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // OR-ing in 0x80000000 sets bit 31 and leaves the lower bits unchanged.
        this.stateFlags |= 0x8000_0000;
        return owner.fetch(null, this);
    }
}
