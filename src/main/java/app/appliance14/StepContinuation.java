/*
 * Coroutine frame for ResumeDispatcher: on resume it records the result, marks state as resumed,
 * and calls invoke again with a null first argument and itself as the continuation.
 */
package app.appliance14;

import app.coroutine3.ResumeDispatcher;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StepContinuation extends ContinuationImpl {
    public final ResumeDispatcher step;
    public int state;
    public Object value;

    public StepContinuation(ResumeDispatcher resumeDispatcher, kotlin.coroutines.Continuation completion) {
        super(completion);
        this.step = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting only the sign bit leaves the low bits of state intact, so invoke still has its
        // stored progress alongside the resume mark.
        this.state |= Integer.MIN_VALUE;
        return this.step.invoke((Object) null, this);
    }
}
