package app.appliance.ui4;

import advisor.ui.CareAdvisorViewModel;

import advisor.ui.EligibilityCheck;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class ObserveStoreJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CareAdvisorViewModel store;

    public ObserveStoreJob(CareAdvisorViewModel careAdvisorViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.store = careAdvisorViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ObserveStoreJob)this.create((kotlinx.coroutines.CoroutineScope)coroutineScope, (kotlin.coroutines.Continuation)continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        // A new instance per launch keeps the continuation unshared between runs.
        return new ObserveStoreJob(this.store, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // The eligibility check runs in the view model scope and is not tied to this effect's
        // lifetime, so leaving the composition does not cancel it.
        StatefulViewModel.launchInViewModelContext(this.store, new EligibilityCheck(this.store, null));
        return Unit.INSTANCE;
    }
}
