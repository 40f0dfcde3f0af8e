/*
 * Same shape as FanStateContinuation: it stores the resumed value, marks label with its sign bit
 * and re-enters the SuspendLambdaDispatcher's invoke with null and this frame.
 */
package app.fan;

import app.dispatch.SuspendLambdaDispatcher;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FanTimerContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final SuspendLambdaDispatcher stepper;

    public FanTimerContinuation(SuspendLambdaDispatcher suspendLambdaDispatcher, Continuation continuation) {
        super(continuation);
        this.stepper = suspendLambdaDispatcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the top bit leaves the low bits of label unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.stepper.invoke((Object) null, this);
    }
}
