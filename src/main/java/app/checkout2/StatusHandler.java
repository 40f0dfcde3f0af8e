/*
 * Two-argument suspend lambda that takes a ConnectivityChange and emits it to the owner's
 * connectivitySink. Each invoke builds a separate handler holding the change and runs its body at
 * once.
 */
package app.checkout2;

import kotlin.jvm.functions.Function2;

import checkout.model.ConnectivityChange;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Suspend lambda that forwards each connectivity change to the owner. */
public final class StatusHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ApplianceStateUpdate owner;

    public StatusHandler(ApplianceStateUpdate owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument that is not a ConnectivityChange fails this cast with
        // ClassCastException before the sink is touched.
        StatusHandler handler = (StatusHandler) create((ConnectivityChange) o, (kotlin.coroutines.Continuation) o1);
        Unit unit = Unit.INSTANCE;
        // Starts the body with Unit as the result, so throwOnFailure passes and the emit runs
        // within this call.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        StatusHandler handler = new StatusHandler(owner, continuation);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ConnectivityChange change = (ConnectivityChange) this.value;
        owner.connectivitySink.emit(change);
        return Unit.INSTANCE;
    }
}
