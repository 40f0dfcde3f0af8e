/*
 * Effect body that MockEffectHandler runs for ResetMockState: it empties the mock store's
 * mockedHistory and finishes without suspending. invoke makes a fresh copy bound to the same
 * handler through create, runs it with Unit and returns Unit whatever the body gives.
 */
package app.care.debugmenu;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

public final class ClearMockHistoryEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MockEffectHandler handler;

    public ClearMockHistoryEffect(MockEffectHandler mockEffectHandler, Continuation continuation) {
        super(2, continuation);
        this.handler = mockEffectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The FlowCollector argument is only cast; nothing is emitted to it.
        ClearMockHistoryEffect clearMockHistoryEffect = (ClearMockHistoryEffect) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        clearMockHistoryEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ClearMockHistoryEffect(this.handler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // Mutates the collection held by the handler's mock store, so every reader of that store
        // sees it empty afterwards.
        this.handler.mockStore.mockedHistory.clear();
        return Unit.INSTANCE;
    }
}
