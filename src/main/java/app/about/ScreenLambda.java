/*
 * Composable body that renders NavigationScreens.HomeScreen for state 0 or
 * DetailScreensKt.DetailScreen otherwise. Both screens get the same back and next callbacks, view
 * model and navigation controller. The constructor's parameter order picks the state: view model
 * first gives 0, controller first gives 1.
 */
package app.about;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.actions2.ActionViewModel;
import app.navigation12.NavigationScreens;
import app.screens2.DetailScreensKt;

import androidx.compose.runtime.Composer;

public final class ScreenLambda implements Function2 {
    public final ActionViewModel settings;
    public final androidx.navigation.NavController controller;
    public final Function0 onBack;
    public final Function0 onNext;

    public ScreenLambda(ActionViewModel settings, androidx.navigation.NavController controller, Function0 onBack, Function0 onNext, int flags) {
        this.state = 0;
        this.settings = settings;
        this.controller = controller;
        this.onBack = onBack;
        this.onNext = onNext;
        this.flags = flags;
    }

    public ScreenLambda(androidx.navigation.NavController navController, Function0 onBack, Function0 onNext, ActionViewModel settings, int flags) {
        this.state = 1;
        this.controller = navController;
        this.onBack = onBack;
        this.onNext = onNext;
        this.settings = settings;
        this.flags = flags;
    }

    /**
     * Only 0 or 1 is ever set. 1 reaches the default branch, so DetailScreen is drawn for every
     * value other than 0.
     */
    public final int state;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.state) {
            case 0:
                // The changed bits are the stored flags with bit 1 set, converted by
                // updateChangedFlags and passed first; changedArg is not consulted.
                NavigationScreens.HomeScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1), onBack, onNext, settings, controller, composer);
                return kotlin.Unit.INSTANCE;
            default:
                int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                // This uses the same argument order as HomeScreen, so both screens receive the
                // callbacks, view model and controller identically.
                DetailScreensKt.DetailScreen(changed, onBack, onNext, settings, controller, composer);
                return kotlin.Unit.INSTANCE;
        }
    }
}
