/*
 * Holds the suspended state of StateDispatcher.fetchByName, with an extra String field. Resuming
 * it saves the result and re-enters fetchByName through this object.
 */
package app.continuation2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendStateG extends ContinuationImpl {
    public int stateFlags;
    public StateDispatcher resultSlot;
    public String tag;
    public Object value;

    public final StateDispatcher owner;

    public SuspendStateG(StateDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.value = result;
        // Bit 31 is set on every resume; the other bits are kept.
        this.stateFlags |= 0x8000_0000;
        return owner.fetchByName(null, this);
    }
}
