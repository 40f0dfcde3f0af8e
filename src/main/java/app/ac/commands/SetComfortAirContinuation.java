/*
 * Keeps one suspended setComfortAir call, with its appliance id and OnOffState. invokeSuspend
 * stores the outcome and re-enters setComfortAir with this continuation.
 */
package app.ac.commands;

import settings.OnOffState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetComfortAirContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public Object result;
    public String applianceId;
    public AcCommandSender senderRef;
    public int label;
    public OnOffState onOff;

    public SetComfortAirContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The null id and state are placeholders for the values held in applianceId and onOff.
        return caller.setComfortAir(null, null, this);
    }
}
