/*
 * Suspend lambda that shows a warning snackbar carrying the "snackbar_save_failed" string through
 * the captured SnackbarController. invoke makes a fresh copy through create with the given
 * continuation and runs its body at once with Unit. It returns Unit rather than a suspension
 * marker. create copies both captured references and ignores the scope value.
 */
package app.commands;

import app.animation.LogLevel2;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowSaveFailedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController host;
    public final LabelResolver settings;

    public ShowSaveFailedCoroutine(SnackbarController snackbarController, LabelResolver labelResolver, Continuation continuation) {
        super(2, continuation);
        this.host = snackbarController;
        this.settings = labelResolver;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        ShowSaveFailedCoroutine showSaveFailedCoroutine = (ShowSaveFailedCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        showSaveFailedCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowSaveFailedCoroutine(this.host, this.settings, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The resume value goes through HomeScreenKt.throwIfFailed before the snackbar is shown.
        HomeScreenKt.throwIfFailed(result);
        LogLevel2 logLevel2 = LogLevel2.WARNING;
        // The text is looked up by key through Keys.keyOf and ResourceStrings.getString2. The
        // three nulls and the trailing 60 go to showSnackbarWithDefaults unchanged.
        SnackbarController.showSnackbarWithDefaults(this.host, logLevel2, ResourceStrings.getString2(Keys.keyOf("snackbar_save_failed")), null, null, null, 60);
        return Unit.INSTANCE;
    }
}
