package app.continuation2;

import coroutines.Continuation;

public final class SuspendStateH extends Continuation {
    public int stateFlags;
    public StateDispatcher resultSlot;
    public String tag;
    public Object value;

    public final StateDispatcher owner;

    public SuspendStateH(StateDispatcher owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.value = result;
        this.stateFlags |= 0x8000_0000;
        return owner.refreshByName(null, this);
    }
}
