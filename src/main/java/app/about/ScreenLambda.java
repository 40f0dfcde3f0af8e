package app.about;

import DA.a_2;
import DA.n_2;

import app.actions2.ActionViewModel;
import app.navigation12.NavigationScreens;
import app.screens2.DetailScreensKt;

import y0.p_2;

/**
 * The constructor chosen fixes state: the first gives 0 (HomeScreen), the second gives 1
 * (DetailScreen). Both take the same five values in a different order.
 */
public final class ScreenLambda implements n_2 {
    public final ActionViewModel settings;
    public final S2.w_2 controller;
    public final a_2 onBack;
    public final a_2 onNext;

    public ScreenLambda(ActionViewModel settings, S2.w_2 controller, a_2 onBack, a_2 onNext, int flags) {
        this.state = 0;
        this.settings = settings;
        this.controller = controller;
        this.onBack = onBack;
        this.onNext = onNext;
        this.flags = flags;
    }

    public ScreenLambda(S2.w_2 navController, a_2 onBack, a_2 onNext, ActionViewModel settings, int flags) {
        this.state = 1;
        this.controller = navController;
        this.onBack = onBack;
        this.onNext = onNext;
        this.settings = settings;
        this.flags = flags;
    }

    public final int state;
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        p_2 composer = (p_2) composerArg;
        switch (this.state) {
            case 0:
                // flags with the low bit set is passed as the changed mask so the re-run always
                // updates.
                NavigationScreens.HomeScreen(y0.d_2.d0(flags | 1), onBack, onNext, settings, controller, composer);
                return pA.C_2.a;
            default:
                int changed = y0.d_2.d0(flags | 1);
                DetailScreensKt.DetailScreen(changed, onBack, onNext, settings, controller, composer);
                return pA.C_2.a;
        }
    }
}
