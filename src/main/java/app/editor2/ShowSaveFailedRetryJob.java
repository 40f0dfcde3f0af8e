/*
 * Coroutine body that shows a warning-level snackbar once, using the text found under
 * "snackbar_save_failed", and then finishes without suspending. MapLoadingSetter of kind 2
 * launches it when both of its flags are false.
 */
package app.editor2;

import kotlin.jvm.functions.Function2;

import app.animation.LogLevel2;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ShowSaveFailedRetryJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnackbarController snackbarHost;

    public final LabelResolver resources;


    public ShowSaveFailedRetryJob(SnackbarController snackbarHost, LabelResolver resources, Continuation continuation) {

        // 2 is the lambda's arity and matches the two arguments of Function2.invoke.
        super(2, continuation);

        this.snackbarHost = snackbarHost;

        this.resources = resources;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        // invoke obtains a fresh copy through create for the given continuation and runs its body
        // immediately; the caller gets Unit.
        ShowSaveFailedRetryJob job = (ShowSaveFailedRetryJob) create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        // The snackbar controller and resources pass unchanged into every copy, so all runs show
        // on the same host.
        return new ShowSaveFailedRetryJob(snackbarHost, resources, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed(object);
        LogLevel2 snackbarLevel = LogLevel2.WARNING;
        // This key is shared with the other save-failed jobs, so the text matches theirs.
        var keyOf = Keys.keyOf("snackbar_save_failed");

        String string2 = ResourceStrings.getString2(keyOf);

        // The level and the looked-up text are the only values passed; the three other arguments
        // are null.
        this.snackbarHost.showSnackbarWithDefaults(snackbarLevel, string2, null, null, null);

        return Unit.INSTANCE;
    }
}
