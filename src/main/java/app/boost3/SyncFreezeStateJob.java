/*
 * Coroutine body that reads the selected boost mode from a BoostViewModel's current state and
 * dispatches it to that view model's store as a ProcessBoostModeCommand. It does this once and
 * never suspends.
 */
package app.boost3;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import app.fridge.control.ProcessBoostModeCommand;

import app.screens2.HomeScreenKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SyncFreezeStateJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final BoostViewModel viewModel;


    public SyncFreezeStateJob(BoostViewModel viewModel, Continuation continuation) {

        // 2 is the lambda's arity and matches the two arguments of Function2.invoke.
        super(2, continuation);

        this.viewModel = viewModel;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        // A fresh copy is created for the given continuation and run immediately, and Unit is
        // returned whatever the body returns.
        SyncFreezeStateJob job = (SyncFreezeStateJob) create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        // Only the view model is captured, so each copy sends whatever mode that view model holds
        // when it runs.
        return new SyncFreezeStateJob(viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed(object);
        BoostViewModel boostViewModel = this.viewModel;

        // selectedBoostMode is read when the body runs, not when the job is built, so a selection
        // changed between launch and run is the one dispatched.
        boostViewModel.storeViewModel.dispatch(
                new ProcessBoostModeCommand(boostViewModel.getState().selectedBoostMode));


        return Unit.INSTANCE;
    }
}
