/*
 * Resume state for ProgressActorKt.startDoorLockCommand. It re-enters that function on resume and
 * wraps a finished result with ResultBox.success.
 */
package app.progress2;

import app.screens2.ProgressActorKt;

import adapters.ResultBox;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadInputContinuation extends ContinuationImpl {
    public Object input;
    public int label;

    public LoadInputContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = obj;
        this.input = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = ProgressActorKt.startDoorLockCommand(null, null, this);
        // The suspended marker passes through unwrapped so the caller keeps waiting; any other
        // value is boxed as success.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return ResultBox.success(invokeSuspend);
    }
}
