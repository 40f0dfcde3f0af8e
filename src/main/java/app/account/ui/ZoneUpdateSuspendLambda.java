/*
 * Coroutine body that takes only a continuation and dispatches one ZoneUpdateEvent from a captured
 * zone draft and a list item id. invoke makes a new instance with the passed continuation and the
 * same variant, then runs it directly. Nothing suspends, so the event is dispatched before invoke
 * returns Unit. Both variants produce the same event.
 */
package app.account.ui;

import app.actions2.ActionViewModel;

import events.ZoneUpdateEvent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import wellbeing.ListItemState;

import zones.ZoneDraft;

public final class ZoneUpdateSuspendLambda extends SuspendLambda implements Function1<Object, Object> {
    // Selects which of the two lambda bodies this instance runs.
    public final int variant;
    public final ActionViewModel viewModel;
    public final ListItemState listItem;
    public final ZoneDraft zoneDraft;

    /**
     * The fifth argument picks the variant; invoke passes the same variant number to the instance
     * it creates.
     */
    public ZoneUpdateSuspendLambda(ActionViewModel actionViewModel, ListItemState listItemState, ZoneDraft zoneDraft, Continuation continuation, int i) {
        super(1, continuation);
        this.variant = i;
        this.viewModel = actionViewModel;
        this.listItem = listItemState;
        this.zoneDraft = zoneDraft;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The new instance captures the same view model, item and draft, so repeated
                // invokes each dispatch an event from the same inputs.
                ZoneUpdateSuspendLambda zoneUpdateSuspendLambda = new ZoneUpdateSuspendLambda(this.viewModel, this.listItem, this.zoneDraft, (Continuation) obj, 0);
                Unit unit = Unit.INSTANCE;
                zoneUpdateSuspendLambda.invokeSuspend(unit);
                return unit;
            default:
                ZoneUpdateSuspendLambda zoneUpdateSuspendLambda2 = new ZoneUpdateSuspendLambda(this.viewModel, this.listItem, this.zoneDraft, (Continuation) obj, 1);
                Unit unit2 = Unit.INSTANCE;
                zoneUpdateSuspendLambda2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        String str;
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ListItemState listItemState = this.listItem;
                // The id is read when the body runs, not at construction.
                str = listItemState.getId();
                ZoneDraft zoneDraft = this.zoneDraft;
                // Event arguments are the boxed draft value, the count, the item id and the name;
                // a draft with value 0.5, count 2 and name "Bed" on item "z9" gives
                // ZoneUpdateEvent(0.5f, 2, "z9", "Bed").
                this.viewModel.dispatch(new ZoneUpdateEvent(new Float(zoneDraft.value), zoneDraft.count, str, zoneDraft.name));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(obj);
                ListItemState listItemState2 = this.listItem;
                str = listItemState2.getId();
                ZoneDraft zoneDraft2 = this.zoneDraft;
                this.viewModel.dispatch(new ZoneUpdateEvent(new Float(zoneDraft2.value), zoneDraft2.count, str, zoneDraft2.name));
                return Unit.INSTANCE;
        }
    }
}
