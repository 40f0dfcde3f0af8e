/*
 * Resume state for a suspended SuspendLambdaDispatcher.emit. On resume, invokeSuspend saves the
 * result, marks label with its sign bit and re-enters emit on the same collector with a null value
 * and this continuation.
 */
package app.flow6;

import app.dispatch.SuspendLambdaDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RefreshContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendLambdaDispatcher collector;

    public RefreshContinuation(SuspendLambdaDispatcher suspendLambdaDispatcher, Continuation continuation) {
        super(continuation);
        this.collector = suspendLambdaDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
