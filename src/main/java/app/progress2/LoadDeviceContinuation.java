/*
 * Resume state for ProgressActorKt.delayComponentCommand. It re-enters that function with null
 * arguments and itself as the continuation, then wraps a finished value with ResultBox.success.
 * The context, name and source fields are public and are not set in this class.
 */
package app.progress2;

import kotlin.jvm.functions.Function1;
import app.care.CareNavController;

import app.screens2.ProgressActorKt;

import adapters.ResultBox;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadDeviceContinuation extends ContinuationImpl {
    public CareNavController context;
    public Object input;
    public int label;
    public String name;
    public Function1 source;

    public LoadDeviceContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = obj;
        this.input = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = ProgressActorKt.delayComponentCommand(null, null, null, this);
        // The suspended marker passes through unwrapped; only a completed value is boxed as
        // success.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return ResultBox.success(invokeSuspend);
    }
}
