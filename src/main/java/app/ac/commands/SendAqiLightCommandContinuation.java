/*
 * Keeps one suspended DeviceCommandSender.sendAqiLightCommand call, with its appliance id and
 * AmbientMode. It resumes the call by re-entering that method with itself.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.AmbientMode;
import kotlin.coroutines.Continuation;

public final class SendAqiLightCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    /**
     * Whatever the awaited step produced, or its failure, as handed to invokeSuspend.
     */
    public Object result;
    public String applianceId;
    public int label;
    public AmbientMode mode;
    public DeviceCommandSender senderRef;

    public SendAqiLightCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.sendAqiLightCommand(null, null, this);
    }
}
