package app.appliance.ui4;

import care.history.HistorySummaryViewModel;

import care.history.LoadHistoryEnabledCoroutine;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import pA.C_2;

public final class CollectRepositoryJob extends vA.i_2 implements DA.n_2 {
    public final HistorySummaryViewModel repository;

    public CollectRepositoryJob(HistorySummaryViewModel historySummaryViewModel, tA.c_2 continuation2) {
        super(2, continuation2);
        this.repository = historySummaryViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CollectRepositoryJob)this.n((XB.z_2)coroutineScope, (tA.c_2)continuation2)).s(C_2.a);
    }

    @Override
    public final tA.c_2 n(Object object, tA.c_2 continuation2) {
        // Each launch gets its own continuation over the same view model.
        return new CollectRepositoryJob(this.repository, continuation2);
    }

    @Override
    public final Object s(Object object) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // Loads the enabled flag in the view model scope. This job only triggers the load and
        // returns without waiting for it.
        StatefulViewModel.launchInViewModelContext(this.repository, new LoadHistoryEnabledCoroutine(this.repository, null));
        return C_2.a;
    }
}
