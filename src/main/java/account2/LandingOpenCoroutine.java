/*
 * One-shot coroutine body that reports a landing-opened analytics event through the view model
 * when the landing state is ready. It captures its four conditions and the listener at
 * construction. create clones them for a new completion, invoke builds that clone and runs its
 * body at once, and invokeSuspend checks the conditions and dispatches the event. The body never
 * suspends.
 */
package account2;

import kotlin.jvm.functions.Function2;

import analytics.LandingEvent;
import analytics.LandingEventKind;

import app.actions2.ActionViewModel;
import app.screens2.HomeScreenKt;

import app.country.Country;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LandingOpenCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActionViewModel listener;
    public final boolean isDismissed;
    public final List pendingItems;
    public final Country pendingAccount;
    public final boolean shouldNotify;

    public LandingOpenCoroutine(boolean isDismissed, List pendingItems, Country pendingAccount, boolean shouldNotify, ActionViewModel $listener, Continuation $completion) {
        super(2, $completion);
        this.isDismissed = isDismissed;
        this.pendingItems = pendingItems;
        this.pendingAccount = pendingAccount;
        this.shouldNotify = shouldNotify;
        this.listener = $listener;
    }

    /**
     * The value argument is ignored; only the captured fields and the new completion carry over.
     */
    @Override
    public final Continuation create(Object value, Continuation $completion) {
        boolean z = this.shouldNotify;
        ActionViewModel actionViewModel = this.listener;
        return new LandingOpenCoroutine(this.isDismissed, this.pendingItems, this.pendingAccount, z, actionViewModel, $completion);
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Continuation completion = (Continuation) p1;
        LandingOpenCoroutine coroutine = (LandingOpenCoroutine) create(p0, completion);
        Unit unit = Unit.INSTANCE;
        // The body runs synchronously here, and its return value is discarded in favour of Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(result);
        // All four must hold: for example, not dismissed, three pending items, a non-null account
        // and shouldNotify true dispatches one event, while an empty list alone skips it.
        if (!this.isDismissed && !this.pendingItems.isEmpty() && this.pendingAccount != null && this.shouldNotify) {
            LandingEvent event = new LandingEvent(LandingEventKind.LANDING_OPENED);
            this.listener.dispatch(event);
        }
        return Unit.INSTANCE;
    }
}
