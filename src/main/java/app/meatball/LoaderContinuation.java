package app.meatball;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import app.coroutine3.ResumeDispatcher;

/**
 * Resume state for ResumeDispatcher.invoke. The sign bit set on label tells invoke to continue
 * from the saved step rather than start over.
 */
public final class LoaderContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ResumeDispatcher this$0;

    public LoaderContinuation(ResumeDispatcher resumeDispatcher, Continuation continuation) {
        super(continuation);
        this.this$0 = resumeDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
