/*
 * Shows a warning snackbar with the text looked up under the "Snackbar_ActionFailed" key, as a
 * coroutine body that ZoneSwitchHandler launches when its second flag is false. invoke builds a
 * fresh instance through create and runs invokeSuspend with Unit. The body never suspends, so it
 * finishes in one step.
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

public final class ActionFailedSnackbarContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController snackbarController;
    public final LabelResolver labelResolver;

    public ActionFailedSnackbarContinuation(SnackbarController snackbarController, LabelResolver labelResolver, Continuation continuation) {
        super(2, continuation);
        this.snackbarController = snackbarController;
        this.labelResolver = labelResolver;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ActionFailedSnackbarContinuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both captured references into a new instance bound to the given continuation, so
        // each run has its own object.
        return new ActionFailedSnackbarContinuation(this.snackbarController, this.labelResolver, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the snackbar appears only on a
        // normal start.
        ResultKt.throwOnFailure(obj);
        // The text is resolved from the key each time the body runs, not stored in the instance.
        // The three middle option arguments are passed as null.
        SnackbarController.showSnackbarWithDefaults(this.snackbarController, LogLevel2.WARNING, ResourceStrings.getString(Keys.keyOf("Snackbar_ActionFailed")), null, null, null, 60);
        return Unit.INSTANCE;
    }
}
