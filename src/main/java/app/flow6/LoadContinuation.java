/*
 * Resume state for a suspended SuspendLambdaDispatcher.emit. invokeSuspend saves the delivered
 * result, sets label's sign bit to mark a resumption and calls emit again on the held collector
 * with a null value and this object.
 */
package app.flow6;

import app.dispatch.SuspendLambdaDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendLambdaDispatcher collector;

    public LoadContinuation(SuspendLambdaDispatcher suspendLambdaDispatcher, Continuation continuation) {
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
