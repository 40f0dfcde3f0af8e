/*
 * Re-invokes the map rename composable with the arguments captured at construction, for Compose to
 * call when it needs to run that call again. Both variant values lead to the same call with the
 * same arguments.
 */
package app.account.ui;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions2.ActionViewModel;

import app.ui10.MapScreenHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoneCommandLambda implements Function2 {
    // Selects which of the two composable bodies this instance runs.
    public final int variant;
    public final String text;
    public final ActionViewModel viewModel;
    public final NavController navController;
    public final String secondText;
    public final Function0 action;
    public final int changed;

    /**
     * The sixth argument is the changed mask kept for later calls; the seventh is the variant.
     */
    public ZoneCommandLambda(String str, ActionViewModel actionViewModel, NavController navController, String str2, Function0 clickAction, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.viewModel = actionViewModel;
        this.navController = navController;
        this.secondText = str2;
        this.action = clickAction;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The Composer comes from the first argument. The stored mask gets its lowest bit
                // set and passes through updateChangedFlags, then reaches MapRenameScreen after
                // the five captured values, which keep their constructor order.
                MapScreenHelpers.INSTANCE.MapRenameScreen(this.text, this.viewModel, this.navController, this.secondText, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MapScreenHelpers.INSTANCE.MapRenameScreen(this.text, this.viewModel, this.navController, this.secondText, this.action, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
