/*
 * Kotlin coroutine frame for sendCommand. Resuming stores the incoming value and calls sendCommand
 * again on the captured manager with three null arguments and this frame.
 */
package app.recipe2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.io.Serializable;
import kotlin.coroutines.Continuation;

/** Suspension state of HoodApplianceManager.sendCommand. */
public final class SendCommandContinuation extends ContinuationImpl {
    /**
     * Nothing in this class assigns value, savedManager, command or hoodId; outside code writes
     * them.
     */
    public Serializable value;
    public HoodApplianceManager savedManager;
    public Object result;
    public int stateBits;
    public Object command;
    public final HoodApplianceManager manager;
    public String hoodId;

    public SendCommandContinuation(HoodApplianceManager hoodApplianceManager, Continuation continuation) {
        super(continuation);
        this.manager = hoodApplianceManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The OR sets only the sign bit, so a state of 2 becomes -2147483646.
        this.stateBits |= Integer.MIN_VALUE;
        return this.manager.sendCommand(null, null, null, this);
    }
}
