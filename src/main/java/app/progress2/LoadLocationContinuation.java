/*
 * Resume state for ProgressActorKt.stopProgram. It re-enters that function with six null arguments
 * and itself as the continuation, then wraps a finished value with ResultBox.success. The config,
 * context, name and source fields are public and are not set in this class.
 */
package app.progress2;

import kotlin.jvm.functions.Function0;
import app.care.CareDeviceStatus;
import app.care.CareNavController;

import app.screens2.ProgressActorKt;

import adapters.ResultBox;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadLocationContinuation extends ContinuationImpl {
    public CareDeviceStatus config;
    public CareNavController context;
    public Object input;
    public int label;
    public String name;
    public Function0 source;

    public LoadLocationContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object $result = obj;
        this.input = $result;
        this.label |= Integer.MIN_VALUE;
        Object invokeSuspend = ProgressActorKt.stopProgram(null, null, null, null, null, null, this);
        // The suspended marker is returned unwrapped; only a completed value is boxed.
        if (invokeSuspend == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return invokeSuspend;
        }
        return ResultBox.success(invokeSuspend);
    }
}
