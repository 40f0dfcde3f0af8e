/*
 * A suspend lambda that shows a warning snackbar saying a save failed. StateToggler launches it
 * for kind 3 when both result flags are false. invoke copies it through create and runs the body
 * with Unit. The body checks the resume value, resolves the "snackbar_save_failed" string key and
 * passes it to showSnackbarWithDefaults at WARNING level, with the remaining three arguments null.
 */
package app.editor2;

import app.animation.LogLevel2;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import kotlinx.coroutines.CoroutineScope;
import app.screens2.HomeScreenKt;
import app.snackbar.SnackbarController;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SaveFailedNotice extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController snackbarHost;
    public final LabelResolver context;

    public SaveFailedNotice(SnackbarController snackbarController, LabelResolver labelResolver, Continuation continuation) {
        super(2, continuation);
        this.snackbarHost = snackbarController;
        this.context = labelResolver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps both the snackbar controller and the label resolver, so every launched
        // instance reports through the same controller.
        return new SaveFailedNotice(this.snackbarHost, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFailedNotice) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        LogLevel2 logLevel2 = LogLevel2.WARNING;
        // The text is looked up each time the body runs, not stored in a field, so it follows the
        // current resources.
        String string2 = ResourceStrings.getString2(Keys.keyOf("snackbar_save_failed"));
        SnackbarController snackbarController = this.snackbarHost;
        // The three trailing nulls leave the snackbar's other options to the controller's
        // defaults.
        snackbarController.showSnackbarWithDefaults(logLevel2, string2, null, null, null);
        return Unit.INSTANCE;
    }
}
