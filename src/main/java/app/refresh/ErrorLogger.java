/*
 * Coroutine body that stores a text key in a state holder and then shows a warning snackbar whose
 * message is resolved from that key. invoke(scope, continuation) builds a fresh copy through
 * create and runs it at once, so one instance can serve as a template for many launches. The body
 * never suspends and finishes in one step.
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
import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;

public final class ErrorLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TextKey item;
    public final SnackbarController logger;
    public final LabelResolver strings;
    public final MutableState loading;

    public ErrorLogger(TextKey textKey, SnackbarController snackbarController, LabelResolver labelResolver, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.item = textKey;
        this.logger = snackbarController;
        this.strings = labelResolver;
        this.loading = mutableState;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope and the second to Continuation, and any
        // other types throw ClassCastException.
        return ((ErrorLogger) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorLogger(this.item, this.logger, this.strings, this.loading, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure resume value is rethrown here, before any state is written.
        ResultKt.throwOnFailure(obj);
        TextKey textKey = this.item;
        // The state is written before the snackbar call, so the stored key remains set even if
        // showing the snackbar throws.
        this.loading.setValue(textKey);
        this.logger.showSnackbarWithDefaults(LogLevel2.WARNING, ResourceStrings.getString2(textKey), null, null, null);
        return Unit.INSTANCE;
    }
}
