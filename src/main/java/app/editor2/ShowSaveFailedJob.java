/*
 * Coroutine body that shows a single warning-level snackbar with the text looked up under
 * "snackbar_save_failed" and then completes without suspending. MapLoadingSetter of kind 1
 * launches it when both flags it receives are false.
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

public final class ShowSaveFailedJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnackbarController snackbarHost;

    public final LabelResolver resources;


    public ShowSaveFailedJob(SnackbarController snackbarHost, LabelResolver resources, Continuation continuation) {

        // 2 is the lambda's arity and matches the two arguments of Function2.invoke.
        super(2, continuation);

        this.snackbarHost = snackbarHost;

        this.resources = resources;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        // A fresh instance bound to the supplied continuation is created and executed immediately,
        // and Unit is returned to the caller.
        ShowSaveFailedJob job = (ShowSaveFailedJob) create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        // Each copy keeps the same snackbar controller and resources, so repeated runs target the
        // same host.
        return new ShowSaveFailedJob(snackbarHost, resources, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed(object);

        LogLevel2 snackbarLevel = LogLevel2.WARNING;
        var keyOf = Keys.keyOf("snackbar_save_failed");

        // The message text is resolved at run time from the key above, not when the job is
        // constructed.
        String string2 = ResourceStrings.getString2(keyOf);

        // The call passes the WARNING level, the resolved text and three nulls for the remaining
        // arguments.
        this.snackbarHost.showSnackbarWithDefaults(snackbarLevel, string2, null, null, null);

        return Unit.INSTANCE;
    }
}
