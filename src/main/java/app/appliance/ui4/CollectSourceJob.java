/*
 * Coroutine body that gives the captured CareViewModel and a new ObserveErrorAction bound to it to
 * StatefulViewModel.launchInViewModelContext, then returns Unit. invoke makes a fresh instance
 * through create, holding the same view model and the given continuation, and runs it with Unit;
 * the scope passed in is unused.
 */
package app.appliance.ui4;

import app.care.actions.CareViewModel;

import app.care.actions.ObserveErrorAction;

import app.screens2.HomeScreenKt;

import checkout.StatefulViewModel;

import kotlin.Unit;

public final class CollectSourceJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CareViewModel source;

    public CollectSourceJob(CareViewModel careViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.source = careViewModel;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation2) {
        return ((CollectSourceJob)this.create((kotlinx.coroutines.CoroutineScope)coroutineScope, (kotlin.coroutines.Continuation)continuation2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation2) {
        return new CollectSourceJob(this.source, continuation2);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(object);
        // ObserveErrorAction starts with a null continuation, and this body finishes without
        // suspending once the call returns.
        StatefulViewModel.launchInViewModelContext(this.source, new ObserveErrorAction(this.source, null));
        return Unit.INSTANCE;
    }
}
