/*
 * Composable restart lambda that re-invokes a screen with a captured ActionViewModel,
 * NavController and suspend callback. Variant 0 renders RoutineScreensKt.TopNavBar, and variant 1
 * renders TankScreens.ModeSelectionScreen.
 */
package app.account;

import app.actions2.ActionViewModel;

import app.coroutine.timed.TimedScreenBridges.TankScreens;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;

import app.account.AccountScreenBridges.RoutineScreensKt;

public final class ServiceLambda implements Function2 {
    // Selects which of the two lambda bodies invoke() runs.
    public final int variant;
    public final ActionViewModel arg1;
    public final NavController arg2;
    public final Function2 arg3;
    public final int arg4;

    /**
     * Constructor argument order selects the variant: passing the view model first gives 1, while
     * passing the navigation controller first, as the constructor after invoke does, gives 0. The
     * fields end up the same either way.
     */
    public ServiceLambda(ActionViewModel actionViewModel, NavController navController, Function2 suspendAction, int i) {
        this.variant = 1;
        this.arg1 = actionViewModel;
        this.arg2 = navController;
        this.arg3 = suspendAction;
        this.arg4 = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        Integer num = (Integer) obj2;
        switch (this.variant) {
            case 0:
                num.getClass();
                // Both callees take the adjusted mask first and the composer last, with the
                // callback, view model and controller in between. ORing in 1 turns a stored 2 into
                // 3.
                RoutineScreensKt.TopNavBar(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg4 | 1), this.arg3, this.arg1, this.arg2, composer);
                return Unit.INSTANCE;
            default:
                num.intValue();
                int changedBits2 = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.arg4 | 1);
                ActionViewModel actionViewModel = this.arg1;
                NavController navController = this.arg2;
                TankScreens.ModeSelectionScreen(changedBits2, this.arg3, actionViewModel, navController, composer);
                return Unit.INSTANCE;
        }
    }

    public ServiceLambda(NavController navController, Function2 suspendAction, ActionViewModel actionViewModel, int i) {
        this.variant = 0;
        this.arg2 = navController;
        this.arg3 = suspendAction;
        this.arg1 = actionViewModel;
        this.arg4 = i;
    }
}
