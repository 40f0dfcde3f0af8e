/*
 * Keeps the progress of a suspended DeviceCommandSender.sendUvLightCommand call, holding its
 * label, resume result, sender, applianceId and CommandPayload. Resuming calls sendUvLightCommand
 * again and passes this object as the continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import app.wellbeing.network.CommandPayload;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheSuspendStep3 extends ContinuationImpl {
    public int label;
    public Object result;
    public DeviceCommandSender sender;
    public String applianceId;
    public CommandPayload payload;
    public final DeviceCommandSender owner;

    public CacheSuspendStep3(DeviceCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the payload and id needed after resuming must come from the
        // saved fields.
        return this.owner.sendUvLightCommand(null, null, this);
    }
}
