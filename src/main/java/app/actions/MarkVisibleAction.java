/*
 * Coroutine body that sets a shared MutableState to true when run; invoke builds a fresh copy
 * bound to the given continuation and runs it at once with Unit, and since the body has no
 * suspension point it finishes within that call.
 */
package app.actions;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.screens2.HomeScreenKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class MarkVisibleAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $visibleState;

    public MarkVisibleAction(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$visibleState = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        MarkVisibleAction markVisibleAction = (MarkVisibleAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        markVisibleAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MarkVisibleAction(this.$visibleState, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checks the incoming result before the state change; if this call throws, the state stays
        // unchanged.
        HomeScreenKt.throwIfFailed(obj);
        this.$visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
