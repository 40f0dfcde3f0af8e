/*
 * Two-argument suspend lambda that takes an ApplianceStateChange and hands it to the owner's
 * stateChangeSink through update rather than emit. Each invoke makes its own handler for the value
 * and runs it immediately.
 */
package app.checkout2;

import kotlin.jvm.functions.Function2;

import app.checkout.state.ApplianceStateChange;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/** Suspend lambda that forwards each state change to the owner. */
public final class ResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final ApplianceStateUpdate owner;

    public ResultHandler(ApplianceStateUpdate owner, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // A first argument of any other type fails this cast with ClassCastException, so update is
        // never reached.
        ResultHandler handler = (ResultHandler) create((ApplianceStateChange) o, (kotlin.coroutines.Continuation) o1);
        Unit unit = Unit.INSTANCE;
        // Unit is a success result, so throwOnFailure passes and the body runs to its end.
        handler.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        ResultHandler handler = new ResultHandler(owner, continuation);
        handler.value = value;
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ApplianceStateChange change = (ApplianceStateChange) this.value;
        owner.stateChangeSink.update(change);
        return Unit.INSTANCE;
    }
}
