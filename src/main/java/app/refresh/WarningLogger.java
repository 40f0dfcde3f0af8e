/*
 * Coroutine body that only shows a warning snackbar for a captured text key and leaves every state
 * untouched. Each launch creates a fresh copy through create and runs it immediately. The body
 * completes without suspending.
 */
package app.refresh;

import app.snackbar.SnackbarController;
import app.api.TextKey;
import kotlin.jvm.functions.Function2;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.animation.LogLevel2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class WarningLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController logger;
    public final LabelResolver strings;
    public final TextKey item;

    /**
     * The continuation may be null when the instance only serves as a template for launch.
     */
    public WarningLogger(SnackbarController snackbarController, LabelResolver labelResolver, TextKey textKey, Continuation continuation) {
        super(2, continuation);
        this.logger = snackbarController;
        this.strings = labelResolver;
        this.item = textKey;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((WarningLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new WarningLogger(this.logger, this.strings, this.item, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Calling getClass on the label resolver throws NullPointerException when it is null, so a
        // missing resolver fails here before any snackbar is requested.
        this.strings.getClass();
        // The message text comes from ResourceStrings.getString2 and not from the captured
        // resolver.
        this.logger.showSnackbarWithDefaults(LogLevel2.WARNING, ResourceStrings.getString2(this.item), null, null, null);
        return Unit.INSTANCE;
    }
}
