/*
 * Keeps a suspended DeviceCommandSender.sendDisplayBrightnessCommand call's label, resume result,
 * sender, applianceId and brightness. Resuming calls that method again with this object as its
 * continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheSuspendStep1 extends ContinuationImpl {
    /**
     * The resume OR only sets the sign bit, so label 2 becomes -2147483646 with its low bits
     * unchanged.
     */
    public int label;
    public Object result;
    public DeviceCommandSender sender;
    public String applianceId;
    public int brightness;
    public final DeviceCommandSender owner;

    public CacheSuspendStep1(DeviceCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.sendDisplayBrightnessCommand(null, 0, this);
    }
}
