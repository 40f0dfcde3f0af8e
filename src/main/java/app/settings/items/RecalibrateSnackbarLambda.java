/*
 * Coroutine body that shows a success snackbar with the text resolved from the
 * Snackbar_Recalibrate_Done key. invoke creates a fresh instance with the same SnackbarController
 * and runs it straight away.
 */
package app.settings.items;

import kotlinx.coroutines.CoroutineScope;

import app.animation.LogLevel2;

import app.api.Keys;

import app.connectivity2.ResourceStrings;

import app.screens2.HomeScreenKt;

import app.snackbar.SnackbarController;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RecalibrateSnackbarLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SnackbarController presenter;

    public RecalibrateSnackbarLambda(SnackbarController presenter, Continuation continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecalibrateSnackbarLambda lambda = (RecalibrateSnackbarLambda) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RecalibrateSnackbarLambda(this.presenter, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwIfFailed runs on the resumed value first, so the snackbar appears only if that call
        // returns.
        HomeScreenKt.throwIfFailed(obj);
        LogLevel2 level = LogLevel2.SUCCESS;
        // The text is resolved each time the body runs, not when the lambda is built.
        String string2 = ResourceStrings.getString2(Keys.keyOf("Snackbar_Recalibrate_Done"));
        this.presenter.showSnackbarWithDefaults(level, string2, null, null, null);
        return Unit.INSTANCE;
    }
}
