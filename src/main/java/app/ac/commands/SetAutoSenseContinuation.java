/*
 * Stores a suspended setAutoSense call's appliance id and settings OnOffState. On resumption it
 * records the outcome and calls setAutoSense with itself.
 */
package app.ac.commands;

import settings.OnOffState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SetAutoSenseContinuation extends ContinuationImpl {
    public final AcCommandSender caller;
    public Object result;
    public OnOffState onOff;
    public String applianceId;
    /**
     * Negative after invokeSuspend: step 1 becomes -2147483647.
     */
    public int label;
    public AcCommandSender senderRef;

    public SetAutoSenseContinuation(AcCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        return caller.setAutoSense(null, null, this);
    }
}
