/*
 * Saves a suspended DeviceCommandSender.sendIonizerCommand call's appliance id and enabled flag.
 * On resumption it re-enters sendIonizerCommand with this continuation.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendIonizerCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public DeviceCommandSender senderRef;
    public boolean enabled;
    public String applianceId;
    public int label;

    public SendIonizerCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Null and false are placeholders for applianceId and enabled, both held in this object.
        return caller.sendIonizerCommand(null, false, this);
    }
}
