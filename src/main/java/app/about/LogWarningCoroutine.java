package app.about;

import DA.n_2;

import app.animation.LogLevel2;
import app.api.TextKey;
import app.connectivity2.LabelResolver;
import app.connectivity2.ResourceStrings;
import app.screens2.ResultChecks;
import app.snackbar.SnackbarController;

import tA.c_2;

import vA.i_2;

/**
 * Coroutine body with no suspension point: it runs to completion on its first resume.
 */
public final class LogWarningCoroutine extends i_2 implements n_2 {
    public final SnackbarController logger;
    public final LabelResolver target;
    public final TextKey action;

    public LogWarningCoroutine(SnackbarController snackbarController, LabelResolver labelResolver, TextKey textKey,
                               c_2 continuation) {
        super(2, continuation);
        this.logger = snackbarController;
        this.target = labelResolver;
        this.action = textKey;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a fresh instance bound to this continuation and runs it at once with a unit
        // result.
        LogWarningCoroutine coroutine = (LogWarningCoroutine) n((XB.z_2) scope, (c_2) continuation);
        pA.C_2 unit = pA.C_2.a;
        coroutine.s(unit);
        return unit;
    }

    @Override
    public final c_2 n(Object value, c_2 continuation) {
        // Copies the three captured values so every run has its own continuation.
        return new LogWarningCoroutine(logger, target, action, continuation);
    }

    @Override
    public final Object s(Object result) {
        Object suspended = uA.a_2.COROUTINE_SUSPENDED;
        // A failed result is rethrown here before any snackbar is shown.
        ResultChecks.throwOnFailure(result);
        LogLevel2 level = LogLevel2.WARNING;
        String message = ResourceStrings.getString2(action);
        // Shows the resolved text as a warning; 60 is passed unchanged as the defaults mask for
        // the remaining arguments.
        SnackbarController.showSnackbarWithDefaults(logger, level, message, null, null, null, 60);
        return pA.C_2.a;
    }
}
