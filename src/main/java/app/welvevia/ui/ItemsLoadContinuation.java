/*
 * Coroutine body that pushes a loaded list of items into the expert-tips view model's state.
 * invoke makes a fresh copy bound to the given continuation and runs its body at once; the body
 * never suspends, so the state update happens during that call.
 */
package app.welvevia.ui;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.Continuation;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.expert.tips.ExpertTipViewState;

import app.expert.tips.ExpertTipsViewModel;

import app.ui.actions.ApplianceLambda;

public final  class ItemsLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final   ExpertTipsViewModel scope;
   public final   List items;

    public ItemsLoadContinuation(ExpertTipsViewModel expertTipsViewModel, List list, Continuation continuation) {
        super(2, continuation);
        this.scope = expertTipsViewModel;
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A new instance per run keeps this lambda's fields from being shared between coroutine
        // starts.
        ItemsLoadContinuation itemsLoadContinuation = (ItemsLoadContinuation) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit4 = Unit.INSTANCE;
        itemsLoadContinuation.invokeSuspend(unit4);
        return unit4;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ItemsLoadContinuation(this.scope, this.items, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed with is a failure, so a failed result never reaches the
        // state update.
        ResultKt.throwOnFailure(obj);
        // The view state wraps the same list reference given to the constructor.
        this.scope.updateState(new ApplianceLambda(25, new ExpertTipViewState(3, this.items)));
        return Unit.INSTANCE;
    }
}
