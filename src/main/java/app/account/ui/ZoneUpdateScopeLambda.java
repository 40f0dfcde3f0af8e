/*
 * Coroutine body that sends one ZoneUpdateEvent, built from a zone draft and the id of a list
 * item, for launching in a CoroutineScope.
 */
package app.account.ui;

import app.actions2.ActionViewModel;

import events.ZoneUpdateEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import wellbeing.ListItemState;

import zones.ZoneDraft;

public final class ZoneUpdateScopeLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionViewModel viewModel;
    public final ListItemState listItem;
    public final ZoneDraft zoneDraft;

    public ZoneUpdateScopeLambda(ActionViewModel actionViewModel, ListItemState listItemState, ZoneDraft zoneDraft, Continuation continuation) {
        super(2, continuation);
        this.viewModel = actionViewModel;
        this.listItem = listItemState;
        this.zoneDraft = zoneDraft;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance for the given continuation and runs it at once; the scope
        // argument is only cast and then passed to create, which does not keep it.
        return ((ZoneUpdateScopeLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ZoneUpdateScopeLambda(this.viewModel, this.listItem, this.zoneDraft, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null listItem throws NullPointerException here, before anything is dispatched.
        String str = this.listItem.getId();
        ZoneDraft zoneDraft = this.zoneDraft;
        // The event takes the boxed draft value first, then the count, the item id and the name.
        // For example, value 2.5, count 3, id "a1" and name "Hall" give ZoneUpdateEvent(2.5f, 3,
        // "a1", "Hall").
        this.viewModel.dispatch(new ZoneUpdateEvent(new Float(zoneDraft.value), zoneDraft.count, str, zoneDraft.name));
        return Unit.INSTANCE;
    }
}
