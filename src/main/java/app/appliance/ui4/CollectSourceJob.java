package app.appliance.ui4;

import app.care.actions.CareViewModel;

import app.care.actions.ObserveErrorAction;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import pA.C_2;

public final class CollectSourceJob extends vA.i_2 implements DA.n_2 {
    public final CareViewModel source;

    public CollectSourceJob(CareViewModel careViewModel, tA.c_2 continuation2) {
        super(2, continuation2);
        this.source = careViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CollectSourceJob)this.n((XB.z_2)coroutineScope, (tA.c_2)continuation2)).s(C_2.a);
    }

    @Override
    public final tA.c_2 n(Object object, tA.c_2 continuation2) {
        // Fresh copy per start; the captured view model is shared, not copied.
        return new CollectSourceJob(this.source, continuation2);
    }

    @Override
    public final Object s(Object object) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // Starts error observation in the view model scope. Each launch of this job starts another
        // observer, so duplicate launches mean duplicate collectors.
        StatefulViewModel.launchInViewModelContext(this.source, new ObserveErrorAction(this.source, null));
        return C_2.a;
    }
}
