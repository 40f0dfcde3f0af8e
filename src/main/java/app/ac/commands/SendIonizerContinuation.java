/*
 * Carries one suspended ApplianceCommandSender.sendIonizer call, with its appliance id and enabled
 * flag. invokeSuspend stores the outcome and calls sendIonizer with itself.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendIonizerContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public Object result;
    public boolean enabled;
    public String applianceId;
    /**
     * Step marker; after the OR in invokeSuspend, step 1 reads as -2147483647.
     */
    public int label;

    public SendIonizerContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.sendIonizer(null, false, this);
    }
}
