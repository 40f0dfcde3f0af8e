/*
 * Holds one suspended ConfigState.load call. invokeSuspend records the resumed value and re-enters
 * load with this object.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConfigLoadContinuation extends ContinuationImpl {
    public final ConfigState caller;
    public ConfigState configRef;
    public Object result;
    public int label;
    public String key;

    public ConfigLoadContinuation(ConfigState caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The null key is a placeholder; key and configRef on this object carry the call's state.
        return caller.load(null, this);
    }
}
