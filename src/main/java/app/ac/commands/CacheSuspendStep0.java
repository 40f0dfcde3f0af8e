/*
 * Holds the suspended state of DeviceCommandSender.setChildLock, including its label, the resume
 * result and the saved sender, applianceId and enabled flag. invokeSuspend re-enters setChildLock
 * with this object as its continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheSuspendStep0 extends ContinuationImpl {
    public int label;
    public Object result;
    public DeviceCommandSender sender;
    public String applianceId;
    public boolean enabled;
    public final DeviceCommandSender owner;

    public CacheSuspendStep0(DeviceCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Null and false are passed, so the resumed call relies on the fields stored here.
        return this.owner.setChildLock(null, false, this);
    }
}
