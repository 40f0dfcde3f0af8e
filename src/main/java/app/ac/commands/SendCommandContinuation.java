/*
 * Holds one suspended DeviceCommandSender.sendCommand call, keeping its appliance id and
 * PowerState. It resumes the call by calling sendCommand with itself.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.PowerState;
import kotlin.coroutines.Continuation;

public final class SendCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    /**
     * Step marker; the sign bit set in invokeSuspend keeps it apart from any non-negative step
     * number.
     */
    public int label;
    public DeviceCommandSender senderRef;
    public String applianceId;
    public PowerState powerState;

    public SendCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.sendCommand(null, null, this);
    }
}
