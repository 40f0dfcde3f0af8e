/*
 * Holds a suspended AcCommandSender.setApplianceState call's label and resume result, along with
 * the sender, applianceId and RunState2 request. Resuming re-enters setApplianceState with this
 * object as the continuation.
 */
package app.ac.commands;

import wellbeing.RunState2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class NetSuspendStep2 extends ContinuationImpl {
    public int label;
    public Object result;
    public AcCommandSender sender;
    public String applianceId;
    public RunState2 request;
    public final AcCommandSender owner;

    public NetSuspendStep2(AcCommandSender owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended method.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null, so the request and id used after resuming come only from these
        // fields.
        return this.owner.setApplianceState(null, null, this);
    }
}
