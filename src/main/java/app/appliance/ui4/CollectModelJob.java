package app.appliance.ui4;

import app.drying.sync.DorreVoViewModel;

import app.drying.sync.RefreshDryingCoroutine;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import pA.C_2;

public final class CollectModelJob extends vA.i_2 implements DA.n_2 {
    public final DorreVoViewModel model;

    public CollectModelJob(DorreVoViewModel dorreVoViewModel, tA.c_2 continuation2) {
        // Arity 2 matches invoke(scope, continuation). n builds a fresh copy per launch so no
        // state leaks between runs.
        super(2, continuation2);
        this.model = dorreVoViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CollectModelJob)this.n((XB.z_2)coroutineScope, (tA.c_2)continuation2)).s(C_2.a);
    }

    @Override
    public final tA.c_2 n(Object object, tA.c_2 continuation2) {
        return new CollectModelJob(this.model, continuation2);
    }

    @Override
    public final Object s(Object object) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any work starts.
        HomeScreenKt.throwIfFailed(object);
        // Launches in the view model's own scope, so the refresh outlives this effect and ends
        // with the model.
        StatefulViewModel.launchInViewModelContext(this.model, new RefreshDryingCoroutine(this.model, null));
        return C_2.a;
    }
}
