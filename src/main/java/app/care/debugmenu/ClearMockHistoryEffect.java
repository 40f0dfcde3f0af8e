package app.care.debugmenu;

import continuations.Continuation;

import app.coroutines2.CoroutineSingletons;

import flow.FlowCollector;

import functions.SuspendAction;

import lambdas.SuspendLambdaBase;

import runtime.Unit;

import app.screens2.HomeScreenKt;

/**
 * Empties the mock store's recorded history when state is reset.
 */
public final class ClearMockHistoryEffect extends SuspendLambdaBase implements SuspendAction {
    public final MockEffectHandler handler;

    public ClearMockHistoryEffect(MockEffectHandler mockEffectHandler, Continuation continuation) {
        super(2, continuation);
        this.handler = mockEffectHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The body never suspends, so Unit is returned directly.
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
        this.handler.mockStore.mockedHistory.clear();
        return Unit.INSTANCE;
    }
}
