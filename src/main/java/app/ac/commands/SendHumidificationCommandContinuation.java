/*
 * Keeps a suspended sendHumidificationCommand call, with its appliance id and on/off flag.
 * invokeSuspend records the outcome and re-enters the method.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendHumidificationCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public int label;
    public String applianceId;
    public boolean enabled;
    public DeviceCommandSender senderRef;

    public SendHumidificationCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The false argument is a placeholder; enabled on this object keeps the caller's flag.
        return caller.sendHumidificationCommand(null, false, this);
    }
}
