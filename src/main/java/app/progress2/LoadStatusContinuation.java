/*
 * Resume state for ProgressActorKt.startCalibration. It re-enters that function on resume and
 * wraps a finished result with ResultBox.success.
 */
package app.progress2;

import app.screens2.ProgressActorKt;

import adapters.ResultBox;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStatusContinuation extends ContinuationImpl {
    public Object input;
    public int label;

    public LoadStatusContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = obj;
        this.input = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = ProgressActorKt.startCalibration(null, null, null, null, this);
        // The suspended marker passes through unwrapped so the caller keeps waiting; any other
        // value is boxed as success.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return ResultBox.success(invokeSuspend);
    }
}
