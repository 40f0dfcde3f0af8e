package app.editor2;

import functions.SuspendAction;

import app.animation.LogLevel2;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.coroutine5.CoroutineScope2;
import app.coroutines2.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;

import core.Unit;

import continuations.Continuation;

import lambdas.SuspendLambdaBase;

/**
 * Suspend job for save-failed feedback, launched by MapLoadingSetter kind 2; it behaves the same
 * as ShowSaveFailedJob.
 */
public final class ShowSaveFailedRetryJob extends SuspendLambdaBase implements SuspendAction {

    public final SnackbarController snackbarHost;

    public final LabelResolver resources;


    public ShowSaveFailedRetryJob(SnackbarController snackbarHost, LabelResolver resources, Continuation continuation) {

        super(2, continuation);

        this.snackbarHost = snackbarHost;

        this.resources = resources;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        ShowSaveFailedRetryJob job = (ShowSaveFailedRetryJob) create((CoroutineScope2) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        return new ShowSaveFailedRetryJob(snackbarHost, resources, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failed result before anything is shown.
        HomeScreenKt.throwIfFailed(object);
        LogLevel2 snackbarLevel = LogLevel2.WARNING;
        String keyOf = Keys.keyOf("snackbar_save_failed");

        String string2 = ResourceStrings.getString2(keyOf);

        // Mask 60 lets the callee fill in defaults for the three null arguments.
        SnackbarController.showSnackbarWithDefaults(this.snackbarHost, snackbarLevel, string2, null, null, null, 60);

        return Unit.INSTANCE;
    }
}
