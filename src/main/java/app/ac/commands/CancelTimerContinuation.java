/*
 * Keeps the state of one suspended ApplianceCommandSender.cancelTimer call. When resumed, it
 * stores the outcome and calls cancelTimer again, passing itself as the continuation.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CancelTimerContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public boolean immediate;
    public Object result;
    public String applianceId;
    public int label;
    public boolean keepRunning;

    public CancelTimerContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // The arguments null, false and false are placeholders. The call's own values are kept in
        // this object's fields, such as applianceId and immediate.
        return caller.cancelTimer(null, false, false, this);
    }
}
