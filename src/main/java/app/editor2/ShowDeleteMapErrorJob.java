/*
 * Coroutine body that clears a loading flag and then shows a warning-level snackbar whose text is
 * looked up under the "Snackbar_DeleteMap_Err" key. Unlike the save-failed jobs, it also carries
 * the MutableState and resets it to false before the snackbar call. It runs once and never
 * suspends.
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

import androidx.compose.runtime.MutableState;

public final class ShowDeleteMapErrorJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MutableState loading;

    public final SnackbarController snackbarHost;

    public final LabelResolver resources;


    public ShowDeleteMapErrorJob(MutableState loading, SnackbarController snackbarHost, LabelResolver resources, Continuation continuation) {

        // 2 is the lambda's arity and matches the two arguments of Function2.invoke.
        super(2, continuation);

        this.loading = loading;

        this.snackbarHost = snackbarHost;

        this.resources = resources;

    }


    @Override
    public final Object invoke(Object scope, Object continuation) {

        // invoke creates a copy tied to the given continuation and runs its body immediately; Unit
        // is returned regardless of the body's result.
        ShowDeleteMapErrorJob job = (ShowDeleteMapErrorJob) create((CoroutineScope) scope, (Continuation) continuation);

        Unit unit = Unit.INSTANCE;
        job.invokeSuspend(unit);
        return unit;
    }


    @Override
    public final Continuation create(Object object, Continuation continuation) {

        SnackbarController snackbarhost = this.snackbarHost;
        LabelResolver resources = this.resources;

        // The loading state, snackbar controller and resources are all passed on, so each copy
        // clears the same state and shows on the same host.
        return new ShowDeleteMapErrorJob(loading, snackbarhost, resources, continuation);
    }


    @Override
    public final Object invokeSuspend(Object object) {

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        HomeScreenKt.throwIfFailed(object);

        Boolean falseValue = Boolean.FALSE;

        // Clearing comes first, so the loading state is already false even if the lookup or the
        // snackbar call below throws.
        this.loading.setValue(falseValue);

        LogLevel2 snackbarLevel = LogLevel2.WARNING;
        var keyOf = Keys.keyOf("Snackbar_DeleteMap_Err");

        // The text is resolved each time the body runs, not when the job is built.
        String string2 = ResourceStrings.getString2(keyOf);

        // Only the level and the resolved text are supplied; the three remaining arguments are
        // null.
        this.snackbarHost.showSnackbarWithDefaults(snackbarLevel, string2, null, null, null);

        return Unit.INSTANCE;
    }
}
