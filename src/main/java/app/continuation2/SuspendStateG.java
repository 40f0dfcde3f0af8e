package app.continuation2;

import coroutines.Continuation;

public final class SuspendStateG extends Continuation {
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
    public final Object resumeWith(Object result) {
        // Stores the result and flags the frame as resumed, so fetchByName continues from this
        // frame instead of starting over.
        this.value = result;
        this.stateFlags |= 0x8000_0000;
        return owner.fetchByName(null, this);
    }
}
