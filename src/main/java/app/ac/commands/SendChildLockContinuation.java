/*
 * Saves a suspended sendChildLock call's appliance id and DisplayState. On resumption it records
 * the outcome and calls sendChildLock again with this continuation.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.DisplayState;
import kotlin.coroutines.Continuation;

public final class SendChildLockContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public DisplayState displayState;
    public Object result;
    public String applianceId;
    public int label;

    public SendChildLockContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Both nulls are placeholders; displayState and applianceId on this object keep the real
        // inputs.
        return caller.sendChildLock(null, null, this);
    }
}
