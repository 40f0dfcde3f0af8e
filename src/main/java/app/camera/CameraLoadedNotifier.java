/*
 * Coroutine body that, each time it runs, passes OvenActionEvent.CAMERA_LOADED to the stored
 * callback once and completes without suspending.
 */
package app.camera;

import app.screens2.HomeScreenKt;

import appliance.cooking.ui.OvenActionEvent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CameraLoadedNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public CameraLoadedNotifier(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Invocation makes a fresh instance through create, carrying the same callback, and runs
        // it with Unit as the resumed value.
        return ((CameraLoadedNotifier) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CameraLoadedNotifier(callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwIfFailed runs on the resumed value before the callback, so the callback is not
        // reached if that call throws.
        HomeScreenKt.throwIfFailed(result);

        // The callback's return value is discarded, and the body always yields Unit.
        callback.invoke(OvenActionEvent.CAMERA_LOADED);
        return Unit.INSTANCE;
    }
}
