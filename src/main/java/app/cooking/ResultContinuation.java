/*
 * Resume state for a ResumeDispatcher-driven call; each resume records the outcome and calls
 * invoke again with itself.
 */
package app.cooking;

import app.coroutine3.ResumeDispatcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public final ResumeDispatcher invoker;
    public Object result;
    public int state;

    public ResultContinuation(ResumeDispatcher resumeDispatcher, Continuation continuation) {
        super(continuation);
        this.invoker = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit tells the dispatcher this call is a resumption.
        this.state |= Integer.MIN_VALUE;
        return this.invoker.invoke(null, this);
    }
}
