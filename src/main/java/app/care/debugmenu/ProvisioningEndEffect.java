/*
 * Effect body that MockEffectHandler runs for ProvisioningStart: it disconnects the handler's
 * websocket service and finishes without suspending. invoke makes a fresh copy bound to the same
 * handler through create, runs it with Unit and returns Unit.
 */
package app.care.debugmenu;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

public final class ProvisioningEndEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MockEffectHandler handler;

    public ProvisioningEndEffect(MockEffectHandler mockEffectHandler, Continuation continuation) {
        super(2, continuation);
        this.handler = mockEffectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The FlowCollector argument is only cast; nothing is emitted to it.
        ProvisioningEndEffect provisioningEndEffect = (ProvisioningEndEffect) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        provisioningEndEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ProvisioningEndEffect(this.handler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // Runs on every dispatch, so each ProvisioningStart disconnects again.
        this.handler.websocket.disconnect();
        return Unit.INSTANCE;
    }
}
