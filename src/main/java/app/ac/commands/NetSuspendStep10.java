/*
 * Stores the state of a suspended AcCommandSender.cancelTimer call: its label, resume result,
 * sender, applianceId and two boolean flags. invokeSuspend re-enters cancelTimer with this object
 * as its continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep10 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public boolean firstFlag;
    public boolean secondFlag;
    public final AcCommandSender owner;

    public NetSuspendStep10(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null, false and false, so both flags must be taken from the saved
        // fields.
        return this.owner.cancelTimer(null, false, false, this);
    }
}
