/*
 * Resume state for a suspended SuspendLambdaDispatcher.emit. invokeSuspend keeps the delivered
 * result, sets the sign bit of label to flag the resumption and calls emit on the held collector
 * with a null value and this object.
 */
package app.flow6;

import app.dispatch.SuspendLambdaDispatcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SyncContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final SuspendLambdaDispatcher collector;

    public SyncContinuation(SuspendLambdaDispatcher suspendLambdaDispatcher, Continuation continuation) {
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
