package app.appliance.ui4;

import advisor.ui.CareAdvisorViewModel;

import advisor.ui.EligibilityCheck;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import pA.C_2;

public final class ObserveStoreJob extends vA.i_2 implements DA.n_2 {
    public final CareAdvisorViewModel store;

    public ObserveStoreJob(CareAdvisorViewModel careAdvisorViewModel, tA.c_2 continuation2) {
        super(2, continuation2);
        this.store = careAdvisorViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((ObserveStoreJob)this.n((XB.z_2)coroutineScope, (tA.c_2)continuation2)).s(C_2.a);
    }

    @Override
    public final tA.c_2 n(Object object, tA.c_2 continuation2) {
        // A new instance per launch keeps the continuation unshared between runs.
        return new ObserveStoreJob(this.store, continuation2);
    }

    @Override
    public final Object s(Object object) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // The eligibility check runs in the view model scope and is not tied to this effect's
        // lifetime, so leaving the composition does not cancel it.
        StatefulViewModel.launchInViewModelContext(this.store, new EligibilityCheck(this.store, null));
        return C_2.a;
    }
}
