/*
 * Suspension frame for a SuspendLambdaDispatcher. It keeps the last resumed value and a state
 * label, and on resumption it sets the sign bit of label and calls the dispatcher's invoke again
 * with a null argument and this frame.
 */
package app.fan;

import app.dispatch.SuspendLambdaDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FanStateContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendLambdaDispatcher stepper;

    public FanStateContinuation(SuspendLambdaDispatcher suspendLambdaDispatcher, Continuation continuation) {
        super(continuation);
        this.stepper = suspendLambdaDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Passing this frame back in gives the dispatcher its saved label and result on re-entry.
        return this.stepper.invoke((Object) null, this);
    }
}
