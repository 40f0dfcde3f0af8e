/*
 * Stores a suspended sendPmLeadingModeCommand call's appliance id and leading-mode string. On
 * resumption it re-enters the method with this continuation.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendPmLeadingModeCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public String applianceId;
    public String leadingMode;
    public DeviceCommandSender senderRef;
    public int label;

    public SendPmLeadingModeCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The null leading mode is a placeholder; leadingMode keeps the string passed by the first
        // caller.
        return caller.sendPmLeadingModeCommand(null, null, this);
    }
}
