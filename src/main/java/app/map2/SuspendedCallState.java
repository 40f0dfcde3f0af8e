/*
 * Holds the resume state for a suspending call made through a ResumeDispatcher. On each resume it
 * stores the incoming result, sets the sign bit of label and re-invokes the dispatcher with itself
 * as the continuation.
 */
package app.map2;

import app.coroutine3.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendedCallState extends ContinuationImpl {
    public final ResumeDispatcher block;
    public Object result;
    public int label;

    public SuspendedCallState(ResumeDispatcher resumeDispatcher, Continuation continuation) {
        super(continuation);
        this.block = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flag the state machine as resumed before re-entering the suspended call
        this.label |= Integer.MIN_VALUE;
        return this.block.invoke(null, this);
    }
}
