/*
 * Holds the suspended state of AcCommandSender.stopTimer, including its label, resume result,
 * sender, applianceId and long time. invokeSuspend re-enters stopTimer with this object as the
 * continuation.
 */
package app.ac.commands;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep12 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public long time;
    public final AcCommandSender owner;

    public NetSuspendStep12(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // The arguments are null and 0L, so the resumed call depends on the saved time and id.
        return this.owner.stopTimer(null, 0L, this);
    }
}
