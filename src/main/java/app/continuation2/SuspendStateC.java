/*
 * Holds the suspended state of ContinuationDispatcher.refresh. On resume, invokeSuspend saves the
 * result and calls refresh again, passing this object as the continuation.
 */
package app.continuation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateC extends ContinuationImpl {
    public int stateFlags;
    public ContinuationDispatcher resultSlot;
    public String tag;
    public Object value;

    public final ContinuationDispatcher owner;

    public SuspendStateC(ContinuationDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // The OR sets only bit 31.
        this.stateFlags |= 0x8000_0000;
        return owner.refresh(null, this);
    }
}
