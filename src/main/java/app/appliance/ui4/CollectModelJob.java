/*
 * Coroutine body that hands a new RefreshDryingCoroutine, bound to the captured DorreVoViewModel,
 * to StatefulViewModel.launchInViewModelContext together with that same view model, then returns
 * Unit. create copies the single field into a new instance with the given continuation, and invoke
 * runs that copy with Unit, so the scope argument plays no part.
 */
package app.appliance.ui4;

import app.drying.sync.DorreVoViewModel;

import app.drying.sync.RefreshDryingCoroutine;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class CollectModelJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final DorreVoViewModel model;

    public CollectModelJob(DorreVoViewModel dorreVoViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.model = dorreVoViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CollectModelJob)this.create((kotlinx.coroutines.CoroutineScope)coroutineScope, (kotlin.coroutines.Continuation)continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        return new CollectModelJob(this.model, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // The inner coroutine is built with a null continuation, and this body never returns the
        // suspended marker, so it completes right after the hand-off.
        StatefulViewModel.launchInViewModelContext(this.model, new RefreshDryingCoroutine(this.model, null));
        return Unit.INSTANCE;
    }
}
