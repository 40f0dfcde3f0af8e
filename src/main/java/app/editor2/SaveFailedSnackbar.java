/*
 * A suspend lambda that shows the same save-failed warning snackbar. StateToggler launches it from
 * its default branch, which covers kinds 6 and above, when both result flags are false. invoke
 * copies it through create and runs the body with Unit. The body checks the resume value, resolves
 * the "snackbar_save_failed" key and passes it to showSnackbarWithDefaults at WARNING level with
 * three null options.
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

public final class SaveFailedSnackbar extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController snackbarHost;
    public final LabelResolver context;

    public SaveFailedSnackbar(SnackbarController snackbarController, LabelResolver labelResolver, Continuation continuation) {
        super(2, continuation);
        this.snackbarHost = snackbarController;
        this.context = labelResolver;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy keeps both stored references, so each launch reports through the controller
        // given to the original instance.
        return new SaveFailedSnackbar(this.snackbarHost, this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFailedSnackbar) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failing resume value stops here, before any snackbar is shown.
        HomeScreenKt.throwIfFailed(obj);
        LogLevel2 logLevel2 = LogLevel2.WARNING;
        String string2 = ResourceStrings.getString2(Keys.keyOf("snackbar_save_failed"));
        SnackbarController snackbarController = this.snackbarHost;
        // The message text and level are the only details set here. The three null arguments leave
        // the remaining options to the controller.
        snackbarController.showSnackbarWithDefaults(logLevel2, string2, null, null, null);
        return Unit.INSTANCE;
    }
}
