/*
 * Stores one suspended resetFilterLifetime call of ApplianceCommandSender, with its appliance id.
 * It resumes the call by invoking resetFilterLifetime with this object.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ResetFilterLifetimeContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public Object result;
    public int label;
    public String applianceId;

    public ResetFilterLifetimeContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The null id is only a placeholder; applianceId here holds the saved value.
        return caller.resetFilterLifetime(null, this);
    }
}
