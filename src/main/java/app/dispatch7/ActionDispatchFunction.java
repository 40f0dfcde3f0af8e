/*
 * Compose restart callback bound to a NavController. Given a Composer, it re-enters one of four
 * screen functions chosen by kind and passes them updated changed flags. Kind 0 is the review
 * settings screen, 1 the optimize settings route, 2 the temperature screen, and any other value
 * the timer header.
 */
package app.dispatch7;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.navigation.NavController;

import app.screens2.OptimizeSettingsScreens;
import app.screens2.SettingsScreensKt;
import app.ui10.ApplianceHelpers;
import app.ui10.TimerScreens;



public final class ActionDispatchFunction implements Function2 {
    public final int kind;
    public final NavController navController;
    public final int changed;

    /**
     * The argument order differs from the field order: the int after the controller is the changed
     * mask, and the last int is the kind.
     */
    public ActionDispatchFunction(NavController navController, int i, int i2) {
        this.kind = i2;
        this.navController = navController;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        ((Integer) obj2).intValue();
        NavController nav = this.navController;
        // kind selects which composable screen this restart lambda re-invokes
        switch (i) {
            case 0: {
                // OR-ing 1 sets the low bit of the changed mask before updateChangedFlags adjusts
                // it; e.g. a changed value of 4 becomes 5.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The first argument must be a Composer, or the cast throws.
                Composer composer = (Composer) obj;
                SettingsScreensKt.ReviewSettingsScreen(nav, composer, flags);
                break;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Composer composer = (Composer) obj;
                OptimizeSettingsScreens.optimizeSettingsRoute(nav, composer, flags);
                break;
            }
            case 2: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Composer composer = (Composer) obj;
                ApplianceHelpers.INSTANCE.showTemperatureScreen(nav, composer, flags);
                break;
            }
            // Any kind outside 0 to 2, including a negative one, lands here.
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                Composer composer = (Composer) obj;
                TimerScreens.TimerHeaderScreen(nav, composer, flags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
