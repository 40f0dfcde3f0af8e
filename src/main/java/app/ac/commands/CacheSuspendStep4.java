/*
 * Holds the suspended state of DeviceCommandSender.sendWakeToCleanCommand, with its label, resume
 * result, and the sender, applianceId and enabled flag. invokeSuspend re-enters that method with
 * this object as its continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheSuspendStep4 extends ContinuationImpl {
    public int label;
    public Object result;
    public DeviceCommandSender sender;
    public String applianceId;
    public boolean enabled;
    public final DeviceCommandSender owner;

    public CacheSuspendStep4(DeviceCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Null and false are passed, so the resumed call depends on the saved fields.
        return this.owner.sendWakeToCleanCommand(null, false, this);
    }
}
