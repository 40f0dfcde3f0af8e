/*
 * Stores the state of a suspended AcCommandSender.resetFilterLifetime call: its label, resume
 * result, sender and applianceId. invokeSuspend calls that method again with this object as its
 * continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep3 extends ContinuationImpl {
    /**
     * Each resume ORs in the sign bit, so label 1 reads as -2147483647 until the low bits are
     * recovered.
     */
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public final AcCommandSender owner;

    public NetSuspendStep3(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        return this.owner.resetFilterLifetime(null, this);
    }
}
