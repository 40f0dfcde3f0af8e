/*
 * Coroutine body that passes OvenActionEvent.CAMERA_STARTED to the stored callback exactly once
 * per run and finishes without any suspension point.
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

public final class CameraStartedNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;

    public CameraStartedNotifier(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Every invocation goes through create, so each run uses a new instance holding the same
        // callback, resumed with Unit.
        return ((CameraStartedNotifier) create((CoroutineScope) coroutineScope, (Continuation) continuation))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new CameraStartedNotifier(callback, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resumed value is checked by throwIfFailed first; if that throws, no event is sent.
        HomeScreenKt.throwIfFailed(result);

        // Whatever the callback returns is dropped, and the coroutine's result is Unit.
        callback.invoke(OvenActionEvent.CAMERA_STARTED);
        return Unit.INSTANCE;
    }
}
