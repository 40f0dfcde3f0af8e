/*
 * Coroutine body that passes the captured HistorySummaryViewModel and a new
 * LoadHistoryEnabledCoroutine bound to it to StatefulViewModel.launchInViewModelContext, then
 * returns Unit. Every invoke calls create, which makes a new instance holding the same view model
 * and the given continuation, and runs that instance with Unit; the scope argument is not read.
 */
package app.appliance.ui4;

import care.history.HistorySummaryViewModel;

import care.history.LoadHistoryEnabledCoroutine;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class CollectRepositoryJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HistorySummaryViewModel repository;

    public CollectRepositoryJob(HistorySummaryViewModel historySummaryViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.repository = historySummaryViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CollectRepositoryJob)this.create((kotlinx.coroutines.CoroutineScope)coroutineScope, (kotlin.coroutines.Continuation)continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        return new CollectRepositoryJob(this.repository, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // The LoadHistoryEnabledCoroutine is given a null continuation, and this body returns Unit
        // straight after the call, so it never suspends.
        StatefulViewModel.launchInViewModelContext(this.repository, new LoadHistoryEnabledCoroutine(this.repository, null));
        return Unit.INSTANCE;
    }
}
