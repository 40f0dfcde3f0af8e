/*
 * Coroutine body that passes the captured HistorySummaryViewModel, together with a new
 * LoadSummaryCoroutine bound to it, to StatefulViewModel.launchInViewModelContext and then returns
 * Unit. Each invoke goes through create, which builds a fresh instance holding the same view model
 * and the supplied continuation, and runs it with Unit; the scope object is ignored.
 */
package app.appliance.ui4;

import care.history.HistorySummaryViewModel;

import care.history.LoadSummaryCoroutine;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class CollectRepositoryFlowJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HistorySummaryViewModel repository;

    public CollectRepositoryFlowJob(HistorySummaryViewModel historySummaryViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.repository = historySummaryViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CollectRepositoryFlowJob)this.create((kotlinx.coroutines.CoroutineScope)coroutineScope, (kotlin.coroutines.Continuation)continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        return new CollectRepositoryFlowJob(this.repository, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // The LoadSummaryCoroutine gets a null continuation, and this body finishes in one step
        // without suspending, whatever the launched work does later.
        StatefulViewModel.launchInViewModelContext(this.repository, new LoadSummaryCoroutine(this.repository, null));
        return Unit.INSTANCE;
    }
}
