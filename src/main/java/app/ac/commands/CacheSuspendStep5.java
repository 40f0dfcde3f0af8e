/*
 * Saves a suspended DeviceCommandSender.sendCommandWithPayload call, keeping its label, resume
 * result, sender, applianceId and FanMode. Resuming re-enters sendCommandWithPayload with this
 * object as the continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import wellbeing.FanMode;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheSuspendStep5 extends ContinuationImpl {
    public int label;
    public Object result;
    public DeviceCommandSender sender;
    public String applianceId;
    public FanMode fanMode;
    public final DeviceCommandSender owner;

    public CacheSuspendStep5(DeviceCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the fan mode and id used after resuming must be read from
        // the fields here.
        return this.owner.sendCommandWithPayload(null, null, this);
    }
}
