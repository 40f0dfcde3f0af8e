/*
 * Effect body for SetMockWebsocket: it writes the event's mock flag into the mock store's
 * websocketMocked field and finishes without suspending. create carries both the action and the
 * handler into each fresh copy, and invoke runs that copy with Unit and returns Unit.
 */
package app.care.debugmenu;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.wellbeing.reducer.Action2;

import kotlin.Unit;

import app.screens2.HomeScreenKt;

public final class SetMockWebsocketEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MockEffectHandler handler;
    /**
     * Declared as Action2, but the body casts it to SetMockWebsocket, so any other action throws
     * ClassCastException when the body runs.
     */
    public final Action2 event;

    public SetMockWebsocketEffect(Action2 action, MockEffectHandler mockEffectHandler, Continuation continuation) {
        super(2, continuation);
        this.handler = mockEffectHandler;
        this.event = action;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SetMockWebsocketEffect setMockWebsocketEffect = (SetMockWebsocketEffect) create((FlowCollector) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        setMockWebsocketEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MockEffectHandler mockEffectHandler = this.handler;
        return new SetMockWebsocketEffect(this.event, mockEffectHandler, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        // The last write wins: SetMockWebsocket(true) turns the flag on and a later
        // SetMockWebsocket(false) turns it off.
        this.handler.mockStore.websocketMocked = ((SetMockWebsocket) this.event).mock;
        return Unit.INSTANCE;
    }
}
