/*
 * Keeps the resume state for a call driven by a ResumeDispatcher, re-entering that dispatcher's
 * invoke when the coroutine resumes.
 */
package app.cooking;

import app.coroutine3.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final ResumeDispatcher invoker;
    public Object result;
    public int state;

    public LoadContinuation(ResumeDispatcher resumeDispatcher, Continuation continuation) {
        super(continuation);
        this.invoker = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the next invoke as a resumption rather than a fresh call.
        this.state |= Integer.MIN_VALUE;
        return this.invoker.invoke(null, this);
    }
}
