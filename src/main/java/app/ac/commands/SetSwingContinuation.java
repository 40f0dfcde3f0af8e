/*
 * Holds one suspended setSwing call, saving its appliance id, GalriRixType swing type and
 * OnOffState. On resumption it stores the outcome and calls setSwing with itself.
 */
package app.ac.commands;

import aircon.GalriRixType;
import settings.OnOffState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetSwingContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public Object result;
    public GalriRixType swingType;
    public String applianceId;
    public AcCommandSender senderRef;
    public OnOffState onOff;
    public int label;

    public SetSwingContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The three nulls are placeholders for applianceId, swingType and onOff.
        return caller.setSwing(null, null, null, this);
    }
}
