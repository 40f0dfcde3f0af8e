package app.about;

import S2.J_2;

import app.actions2.ActionViewModel;
import app.menus.MenuScreensKt;
import app.screens2.SettingsScreens2;

import datepicker.ComposeUtils;

/**
 * State 0 shows the licences menu; any other value shows MenuScreen.
 */
public final class SlideTransitionLambda implements DA.p_2 {
    public final ActionViewModel route;
    public final J_2 nav;

    public SlideTransitionLambda(ActionViewModel actionViewModel, J_2 navHostController, int state) {
        this.state = state;
        this.route = actionViewModel;
        this.nav = navHostController;
    }

    public final int state;

    @Override
    public final Object j(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        Z.z_2 scope = (Z.z_2) scopeArg;
        S2.n_2 entry = (S2.n_2) entryArg;
        y0.p_2 composer = (y0.p_2) composerArg;
        // Checks the receiver and the entry argument before either body runs.
        ComposeUtils.validateArgs((Number) changedArg, scope, "$this$slideComposable", entry, "it");
        switch (this.state) {
            case 0:
                SettingsScreens2.AppLicencesMenu(0, route, nav, composer);
                return pA.C_2.a;
            default:
                MenuScreensKt.MenuScreen(0, route, nav, composer);
                return pA.C_2.a;
        }
    }
}
