/*
 * Shows a warning snackbar with the text looked up under the "snackbar_save_failed" key. It runs
 * inside a coroutine that ToggleHandler's non-zero variant launches for the pair (false, false).
 * invoke builds a fresh instance via create and runs invokeSuspend with Unit. The body never
 * suspends.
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

public final class SaveFailedSnackbarAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController snackbarController;
    public final LabelResolver labelResolver;

    public SaveFailedSnackbarAction(SnackbarController snackbarController, LabelResolver labelResolver, Continuation continuation) {
        super(2, continuation);
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SaveFailedSnackbarAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call carries the same controller and resolver, so concurrent launches
        // do not share continuation state.
        return new SaveFailedSnackbarAction(this.snackbarController, this.labelResolver, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result before anything is shown.
        ResultKt.throwOnFailure(obj);
        // The text is looked up from the key on every run. The three middle option arguments are
        // null.
        SnackbarController.showSnackbarWithDefaults(this.snackbarController, LogLevel2.WARNING, ResourceStrings.getString(Keys.keyOf("snackbar_save_failed")), null, null, null, 60);
        return Unit.INSTANCE;
    }
}
