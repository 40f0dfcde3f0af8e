/*
 * Coroutine body that shows one warning-level snackbar with the text stored under
 * "snackbar_save_failed" and then finishes without suspending. MapLoadingSetter launches it when
 * both of its flags are false and its kind is outside 0 to 2.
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

public final class ShowSaveFailedAltJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnackbarController snackbarHost;

    public final LabelResolver resources;


    public ShowSaveFailedAltJob(SnackbarController snackbarHost, LabelResolver resources, Continuation continuation) {

        // 2 is the lambda's arity and matches the two arguments of Function2.invoke.
        super(2, continuation);

        this.snackbarHost = snackbarHost;

        this.resources = resources;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        // invoke builds a copy for the given continuation through create, runs its body at once,
        // and returns Unit.
        ShowSaveFailedAltJob job = (ShowSaveFailedAltJob) create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        // The snackbar controller and resources are carried into each copy, so every run shows on
        // the same host.
        return new ShowSaveFailedAltJob(snackbarHost, resources, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {


        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed(object);
        LogLevel2 snackbarLevel = LogLevel2.WARNING;
        // This is the same key and level used by the other save-failed jobs, so they show
        // identical messages.
        var keyOf = Keys.keyOf("snackbar_save_failed");

        String string2 = ResourceStrings.getString2(keyOf);

        // Only the level and the resolved text are supplied; the remaining three arguments are
        // null.
        this.snackbarHost.showSnackbarWithDefaults(snackbarLevel, string2, null, null, null);

        return Unit.INSTANCE;
    }
}
