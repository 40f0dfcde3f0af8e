/*
 * Keeps a suspended setEco call's appliance id and OnOffState. On resumption it stores the outcome
 * and calls setEco with this continuation.
 */
package app.ac.commands;

import settings.OnOffState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetEcoContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public Object result;
    public String applianceId;
    public OnOffState onOff;
    public AcCommandSender senderRef;
    /**
     * Step marker; the sign bit from invokeSuspend keeps it negative on re-entry.
     */
    public int label;

    public SetEcoContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.setEco(null, null, this);
    }
}
