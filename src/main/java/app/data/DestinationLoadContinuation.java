package app.data;

import vA.c_2;

/**
 * Holds the state of one suspended call to load so it can be resumed later.
 */
public final class DestinationLoadContinuation extends c_2 {
    public final DestinationResolver caller;
    public Object value;
    public int label;

    public DestinationLoadContinuation(DestinationResolver caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object value) {
        this.value = value;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Re-enters load with null placeholders; the state it needs comes from this object, not
        // from the arguments.
        return caller.load(null, null, this);
    }
}
