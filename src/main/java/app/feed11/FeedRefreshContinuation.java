package app.feed11;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.di6.DispatchingLambda;
import app.feed8.SectionLoader;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

/**
 * Dispatches action 8 on the loader, then launches its follow-up continuation in the view model's context.
 */
public final class FeedRefreshContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SectionLoader feed;

    public FeedRefreshContinuation(SectionLoader feed, Continuation continuation) {
        super(2, continuation);
        this.feed = feed;
    }

    /**
     * The scope is cast to CoroutineScope and the continuation cast must succeed, or this throws
     * ClassCastException before any work runs.
     */
    public final Object invoke(Object coroutineScope, Object continuation) {
        FeedRefreshContinuation refresh = (FeedRefreshContinuation) create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refresh.invokeSuspend(unit);
        return unit;
    }

    public final Continuation create(Object obj, Continuation continuation) {
        return new FeedRefreshContinuation(this.feed, continuation);
    }

    public final Object invokeSuspend(Object t) {
        CoroutineSingletons coroutineScope = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwIfFailed rethrows a failed result passed in, so nothing is dispatched on a failed
        // resume.
        HomeScreenKt.throwIfFailed(t);
        SectionLoader feedVm = this.feed;
        // Action 8 is dispatched before the follow-up continuation is launched, so the launched
        // work sees the state after that action.
        feedVm.updateState((kotlin.jvm.functions.Function1) new DispatchingLambda(8));
        StatefulViewModel.launchInViewModelContext(feedVm, new app.feed8.FeedRefreshContinuation(feedVm, null));
        return Unit.INSTANCE;
    }
}
