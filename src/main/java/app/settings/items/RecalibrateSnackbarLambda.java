package app.settings.items;

import XB.z_2;

import app.animation.LogLevel2;

import app.api.Keys;

import app.connectivity2.ResourceStrings;

import app.screens2.HomeScreenKt;

import app.snackbar.SnackbarController;

import pA.C_2;

/**
 * Coroutine body that shows a success snackbar once recalibration is done.
 */
public final class RecalibrateSnackbarLambda extends vA.i_2 implements DA.n_2 {

    public final SnackbarController presenter;

    public RecalibrateSnackbarLambda(SnackbarController presenter, tA.c_2 continuation) {
        super(2, continuation);
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RecalibrateSnackbarLambda lambda = (RecalibrateSnackbarLambda) n((z_2) obj, (tA.c_2) obj2);
        C_2 unit = C_2.a;
        lambda.s(unit);
        return unit;
    }

    @Override
    public final tA.c_2 n(Object obj, tA.c_2 continuation) {
        return new RecalibrateSnackbarLambda(this.presenter, continuation);
    }

    @Override
    public final Object s(Object obj) {
        uA.a_2 coroutineSingletons = uA.a_2.COROUTINE_SUSPENDED;
        HomeScreenKt.throwIfFailed(obj);
        LogLevel2 level = LogLevel2.SUCCESS;
        // The text is looked up on each run, so it follows the current resource strings.
        String string2 = ResourceStrings.getString2(Keys.keyOf("Snackbar_Recalibrate_Done"));
        // The 60 mask marks the three trailing nulls as defaults to be filled in by the
        // controller.
        SnackbarController.showSnackbarWithDefaults(this.presenter, level, string2, null, null, null, 60);
        return C_2.a;
    }
}
