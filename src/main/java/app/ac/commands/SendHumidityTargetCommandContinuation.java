/*
 * Holds one suspended sendHumidityTargetCommand call, saving its appliance id and target humidity.
 * It resumes the call by invoking the method again with itself.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SendHumidityTargetCommandContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public DeviceCommandSender senderRef;
    public int targetHumidity;
    public String applianceId;
    public int label;

    public SendHumidityTargetCommandContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // 0 is a placeholder target; targetHumidity keeps the requested value across the
        // suspension.
        return caller.sendHumidityTargetCommand(null, 0, this);
    }
}
