/*
 * Keeps a suspended sendTargetHumidity call with its dehumidifier and integer target. On
 * resumption it stores the outcome and calls sendTargetHumidity again with this object.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.WellbeingDehumidifier;
import kotlin.coroutines.Continuation;

public final class SendTargetHumidityContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public int targetHumidity;
    public Object result;
    public WellbeingDehumidifier dehumidifier;
    public int label;

    public SendTargetHumidityContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The 0 target is a placeholder; targetHumidity keeps the requested value.
        return caller.sendTargetHumidity(null, 0, this);
    }
}
