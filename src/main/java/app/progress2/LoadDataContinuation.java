/*
 * Resume state for ProgressActorKt.startDelayTimer. It re-enters that function on resume and wraps
 * a finished result with ResultBox.success.
 */
package app.progress2;

import app.screens2.ProgressActorKt;

import adapters.ResultBox;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDataContinuation extends ContinuationImpl {
    public Object input;
    public int label;

    public LoadDataContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = obj;
        this.input = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = ProgressActorKt.startDelayTimer(null, null, null, null, this);
        // The suspended marker is returned unwrapped so the caller keeps waiting; any other value
        // counts as completion and gets boxed.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return ResultBox.success(invokeSuspend);
    }
}
