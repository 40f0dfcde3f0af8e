package app.boost3;

import functions.SuspendAction;

import app.coroutine5.CoroutineScope2;

import app.coroutines2.CoroutineSingletons;

import app.fridge.control.ProcessBoostModeCommand;

import app.screens2.HomeScreenKt;

import core.Unit;

import continuations.Continuation;

import lambdas.SuspendLambdaBase;

/**
 * Suspend job that sends the currently selected boost mode to the store as a command.
 */
public final class SyncFreezeStateJob extends SuspendLambdaBase implements SuspendAction {

    public final BoostViewModel viewModel;


    public SyncFreezeStateJob(BoostViewModel viewModel, Continuation continuation) {

        super(2, continuation);

        this.viewModel = viewModel;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        SyncFreezeStateJob job = (SyncFreezeStateJob) create((CoroutineScope2) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        return new SyncFreezeStateJob(viewModel, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed(object);
        BoostViewModel boostViewModel = this.viewModel;

        // The mode is read when the job runs, not when it is created, so later selections are
        // picked up.
        boostViewModel.storeViewModel.dispatch(
                new ProcessBoostModeCommand(boostViewModel.getState().selectedBoostMode));


        return Unit.INSTANCE;
    }
}
