/*
 * Saves a suspended sendVerticalSwing call's appliance id and OnOffState. On resumption it records
 * the outcome and calls sendVerticalSwing again with this continuation.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import wellbeing.OnOffState;
import kotlin.coroutines.Continuation;

public final class SendVerticalSwingContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public Object result;
    public OnOffState onOffState;
    public String applianceId;
    public int label;

    public SendVerticalSwingContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The nulls are placeholders; onOffState and applianceId here carry the real inputs.
        return caller.sendVerticalSwing(null, null, this);
    }
}
