/*
 * Compose restart callback that redraws a mopping dialog with the arguments captured at
 * construction. invoke takes the Composer and an int it reads but ignores, then calls
 * RemoteScreensKt.showMoppingDialog with the stored text, two nullable integers, view model and
 * navigation controller.
 */
package app.settings.items;

import app.actions2.ActionViewModel;

import app.screens2.RemoteScreensKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import kotlin.jvm.functions.Function2;

public final class ButtonRowContent implements Function2 {
    /**
     * Chooses a switch branch in invoke, but every branch, including default, makes the identical
     * call, so no variant value changes the output.
     */
    public final int variant;
    public final String text;
    public final Integer firstValue;
    public final Integer secondValue;
    public final ActionViewModel actionViewModel;
    public final NavController navController;
    /**
     * Changed mask from the earlier call; invoke ORs 1 into it and passes the result through
     * RecomposeScopeImplKt.updateChangedFlags, so a stored 4 arrives as updateChangedFlags(5).
     */
    public final int changed;

    /**
     * The sixth constructor argument becomes changed and the seventh becomes variant, the reverse
     * of their order as fields.
     */
    public ButtonRowContent(String str, Integer num, Integer num2, ActionViewModel actionViewModel, NavController navController, int i, int i2) {
        this.variant = i2;
        this.text = str;
        this.firstValue = num;
        this.secondValue = num2;
        this.actionViewModel = actionViewModel;
        this.navController = navController;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The Composer cast throws if invoke receives anything else first, and the second
                // argument must be a Number because intValue is called on it.
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer4, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                RemoteScreensKt.showMoppingDialog(this.text, this.firstValue, this.secondValue, this.actionViewModel, this.navController, composer5, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
