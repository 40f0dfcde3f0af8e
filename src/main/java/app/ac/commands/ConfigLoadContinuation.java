package app.ac.commands;

import vA.c_2;

/**
 * Holds the key of one suspended ConfigState load call across its suspension point.
 */
public final class ConfigLoadContinuation extends c_2 {
    public final ConfigState caller;
    public ConfigState configRef;
    public Object result;
    public int label;
    public String key;

    public ConfigLoadContinuation(ConfigState caller, c_2 completion) { super(completion); this.caller = caller; }

    @Override public final Object s(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The null argument is a placeholder. The saved key is read back from this object.
        return caller.load(null, this);
    }
}
