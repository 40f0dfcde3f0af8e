/*
 * Keeps a suspended DeviceCommandSender.setSafetyLock call's appliance id and enabled flag. It
 * resumes the call by invoking setSafetyLock with this object.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetSafetyLockContinuation extends ContinuationImpl {
    public final DeviceCommandSender caller;
    public Object result;
    public int label;
    public String applianceId;
    public DeviceCommandSender senderRef;
    public boolean enabled;

    public SetSafetyLockContinuation(DeviceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // False is a placeholder; enabled here holds the flag the first caller passed.
        return caller.setSafetyLock(null, false, this);
    }
}
