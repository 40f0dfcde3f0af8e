/*
 * Holds the suspended state of StateDispatcher.refreshState. Resuming it stores the result and
 * calls refreshState again with this object as the continuation.
 */
package app.continuation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateF extends ContinuationImpl {
    public int stateFlags;
    public StateDispatcher resultSlot;
    public Object value;

    public final StateDispatcher owner;

    public SuspendStateF(StateDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Bit 31 is set on every resume; the other bits are kept.
        this.stateFlags |= 0x8000_0000;
        return owner.refreshState(null, this);
    }
}
