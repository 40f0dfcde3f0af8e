/*
 * Keeps one suspended sendFanSpeedCommand call, with its appliance id and integer fan speed. It
 * resumes the call by invoking that method again with this continuation.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendFanSpeedCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public String applianceId;
    public DeviceCommandSender senderRef;
    public int fanSpeed;
    public int label;

    public SendFanSpeedCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The 0 fan speed is a placeholder, not a requested speed; fanSpeed here keeps the real
        // one.
        return caller.sendFanSpeedCommand(null, 0, this);
    }
}
