/*
 * Holds a suspended startTimer call, with its appliance id and long duration. It resumes the call
 * by invoking startTimer again with this continuation.
 */
package app.ac.commands;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class StartTimerContinuation extends ContinuationImpl {
    public final ApplianceCommandSender caller;
    public ApplianceCommandSender senderRef;
    public long duration;
    public Object result;
    public String applianceId;
    public int label;

    public StartTimerContinuation(ApplianceCommandSender caller, Continuation completion) { super(completion); this.caller = caller; }

    @Override public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the continuation as resumed
        this.label |= Integer.MIN_VALUE;
        // 0L is a placeholder duration; the duration field keeps the real one.
        return caller.startTimer(null, 0L, this);
    }
}
