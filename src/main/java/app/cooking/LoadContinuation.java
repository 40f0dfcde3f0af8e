package app.cooking;

import app.coroutine3.ResumeDispatcher;
import app.coroutines.jvm.Continuation;

/**
 * Continuation that re-enters the dispatcher's invoke when resumed.
 */
public final class LoadContinuation extends Continuation {
    public final ResumeDispatcher invoker;
    public Object result;
    public int state;

    public LoadContinuation(ResumeDispatcher resumeDispatcher, app.coroutines.Continuation continuation) {
        super(continuation);
        this.invoker = resumeDispatcher;
    }

    @Override
    public final Object s(Object obj) {
        this.result = obj;
        // Set the sign bit while keeping the lower bits of state.
        this.state |= Integer.MIN_VALUE;
        // Re-enter invoke with a null first argument and this continuation.
        return this.invoker.invoke(null, this);
    }
}
