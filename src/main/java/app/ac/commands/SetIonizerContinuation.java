/*
 * Stores a suspended AcCommandSender.setIonizer call, with its appliance id and OnOffState. Once
 * resumed, it re-enters setIonizer with this object.
 */
package app.ac.commands;

import settings.OnOffState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetIonizerContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public Object result;
    public OnOffState onOff;
    public String applianceId;
    public AcCommandSender senderRef;
    public int label;

    public SetIonizerContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // Placeholder arguments; onOff here keeps the requested state.
        return caller.setIonizer(null, null, this);
    }
}
