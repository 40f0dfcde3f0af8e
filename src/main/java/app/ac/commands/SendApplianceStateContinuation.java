/*
 * Holds a suspended sendApplianceState call, saving the appliance id and RunState2 value. On
 * resumption it records the outcome and re-enters sendApplianceState.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.RunState2;
import kotlin.coroutines.Continuation;

public final class SendApplianceStateContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public RunState2 runState;
    public Object result;
    public String applianceId;
    /**
     * Negative once resumed, because the OR below sets bit 31: step 2 becomes -2147483646.
     */
    public int label;

    public SendApplianceStateContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.sendApplianceState(null, null, this);
    }
}
