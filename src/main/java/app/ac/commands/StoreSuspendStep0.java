/*
 * Keeps only the label and resume result of a suspended DeviceCommandSender.sendRawRequest call
 * and stores no other values. Resuming re-enters sendRawRequest with this object as its
 * continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StoreSuspendStep0 extends ContinuationImpl {
    public int label;
    public Object result;
    public final DeviceCommandSender owner;

    public StoreSuspendStep0(DeviceCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Three null arguments are passed, and no request values are kept in this class.
        return this.owner.sendRawRequest(null, null, null, this);
    }
}
