/*
 * Shows a warning snackbar with the text looked up under the "snackbar_save_failed" key, inside a
 * coroutine. Its body is identical to SaveFailedSnackbarAction's. invoke builds a fresh instance
 * via create and runs invokeSuspend with Unit, which completes without suspending.
 */
package app.commands;

import app.animation.LogLevel2;
import app.api.Keys;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.snackbar.SnackbarController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SaveFailedSnackbarDismiss extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController snackbarController;
    public final LabelResolver labelResolver;

    public SaveFailedSnackbarDismiss(SnackbarController snackbarController, LabelResolver labelResolver, Continuation continuation) {
        super(2, continuation);
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFailedSnackbarDismiss) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the two captured references into a new instance tied to the supplied
        // continuation, so every run starts from a clean object.
        return new SaveFailedSnackbarDismiss(this.snackbarController, this.labelResolver, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume throws here, so no snackbar is shown for it.
        ResultKt.throwOnFailure(obj);
        // Same key, warning level and null options as the other save-failed classes. Changing the
        // text therefore means changing each of them.
        SnackbarController.showSnackbarWithDefaults(this.snackbarController, LogLevel2.WARNING, ResourceStrings.getString(Keys.keyOf("snackbar_save_failed")), null, null, null, 60);
        return Unit.INSTANCE;
    }
}
