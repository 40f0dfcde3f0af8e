/*
 * One-step coroutine body that shows a warning snackbar whose text is resolved from the stored
 * TextKey. invoke builds a fresh instance through create with the same controller, resolver and
 * key, then runs invokeSuspend once with Unit. The body has no suspension points, so it completes
 * in that single step.
 */
package app.about;

import kotlin.jvm.functions.Function2;

import app.animation.LogLevel2;
import app.api.TextKey;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import kotlin.ResultKt;
import app.snackbar.SnackbarController;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LogWarningCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnackbarController logger;
    public final LabelResolver target;
    public final TextKey action;

    public LogWarningCoroutine(SnackbarController snackbarController, LabelResolver labelResolver, TextKey textKey,
                               Continuation continuation) {
        super(2, continuation);
        this.logger = snackbarController;
        this.target = labelResolver;
        this.action = textKey;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create ignores the scope value and binds only the new continuation, so each call runs on
        // a new instance rather than on this one.
        LogWarningCoroutine coroutine = (LogWarningCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LogWarningCoroutine(logger, target, action, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resumed result carries a failure, before any snackbar is shown.
        ResultKt.throwOnFailure(result);
        LogLevel2 level = LogLevel2.WARNING;
        String message = ResourceStrings.getString2(action);
        // The level is always WARNING. The three nulls and the constant 60 are passed unchanged on
        // every call, and only the message varies with the key.
        SnackbarController.showSnackbarWithDefaults(logger, level, message, null, null, null, 60);
        return kotlin.Unit.INSTANCE;
    }
}
