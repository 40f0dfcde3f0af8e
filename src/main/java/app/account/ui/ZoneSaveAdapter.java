/*
 * Re-invokes the zone editor composable with two strings, the action view model, the navigation
 * controller and four click callbacks, all captured at construction. Compose supplies the Composer
 * on each call, and either variant value makes the same call.
 */
package app.account.ui;

import androidx.navigation.NavController;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.actions2.ActionViewModel;

import app.account.ui.ZoneScreenBridges.ComposeScreens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ZoneSaveAdapter implements Function2 {
    // Selects which of the two composable bodies this instance runs.
    public final int variant;
    public final String text;
    public final ActionViewModel viewModel;
    public final NavController navController;
    public final String secondText;
    public final Function0 action;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final int changed;

    /**
     * Positions matter: the four callbacks are passed on to ZoneEditorScreen in the order given
     * here. The ninth argument is the changed mask and the tenth the variant.
     */
    public ZoneSaveAdapter(String str, ActionViewModel actionViewModel, NavController navController, String str2, Function0 clickAction, Function0 clickAction2, Function0 clickAction3, Function0 clickAction4, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.viewModel = actionViewModel;
        this.navController = navController;
        this.secondText = str2;
        this.action = clickAction;
        this.secondAction = clickAction2;
        this.thirdAction = clickAction3;
        this.fourthAction = clickAction4;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The first argument must be a Composer or the cast throws ClassCastException. The
                // last argument is the stored mask with its lowest bit set, passed through
                // updateChangedFlags.
                ComposeScreens.ZoneEditorScreen(this.text, this.viewModel, this.navController, this.secondText, this.action, this.secondAction, this.thirdAction, this.fourthAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeScreens.ZoneEditorScreen(this.text, this.viewModel, this.navController, this.secondText, this.action, this.secondAction, this.thirdAction, this.fourthAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
