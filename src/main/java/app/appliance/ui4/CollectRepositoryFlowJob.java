package app.appliance.ui4;

import care.history.HistorySummaryViewModel;

import care.history.LoadSummaryCoroutine;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import pA.C_2;

public final class CollectRepositoryFlowJob extends vA.i_2 implements DA.n_2 {
    public final HistorySummaryViewModel repository;

    public CollectRepositoryFlowJob(HistorySummaryViewModel historySummaryViewModel, tA.c_2 continuation2) {
        super(2, continuation2);
        this.repository = historySummaryViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CollectRepositoryFlowJob)this.n((XB.z_2)coroutineScope, (tA.c_2)continuation2)).s(C_2.a);
    }

    @Override
    public final tA.c_2 n(Object object, tA.c_2 continuation2) {
        // Each launch gets its own continuation over the same view model.
        return new CollectRepositoryFlowJob(this.repository, continuation2);
    }

    @Override
    public final Object s(Object object) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // Loads the summary in the view model scope. It is separate from the enabled-flag job, so
        // the two loads run independently and in no fixed order.
        StatefulViewModel.launchInViewModelContext(this.repository, new LoadSummaryCoroutine(this.repository, null));
        return C_2.a;
    }
}
