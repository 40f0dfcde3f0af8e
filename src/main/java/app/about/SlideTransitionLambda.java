/*
 * Four-argument navigation content body that draws AppLicencesMenu for state 0 and MenuScreen for
 * any other state, passing the stored ActionViewModel and NavHostController. The animation scope
 * and back stack entry are checked but are not passed to either screen.
 */
package app.about;

import androidx.navigation.NavHostController;

import app.actions2.ActionViewModel;
import app.menus.MenuScreensKt;
import app.appliance.nav2.RouteContentBridges.SettingsScreens2;

import datepicker.ComposeUtils;

public final class SlideTransitionLambda implements kotlin.jvm.functions.Function4 {
    public final ActionViewModel route;
    public final NavHostController nav;

    public SlideTransitionLambda(ActionViewModel actionViewModel, NavHostController navHostController, int state) {
        this.state = state;
        this.route = actionViewModel;
        this.nav = navHostController;
    }

    public final int state;

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        androidx.compose.animation.AnimatedContentScope scope = (androidx.compose.animation.AnimatedContentScope) scopeArg;
        androidx.navigation.NavBackStackEntry entry = (androidx.navigation.NavBackStackEntry) entryArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        // The changed number, the scope and the entry go to validateArgs with their names,
        // $this$slideComposable and it, before any screen is drawn.
        ComposeUtils.validateArgs((Number) changedArg, scope, "$this$slideComposable", entry, "it");
        switch (this.state) {
            case 0:
                // The constant 0 is passed as the changed bits, so the incoming changedArg never
                // reaches either screen.
                SettingsScreens2.AppLicencesMenu(0, route, nav, composer);
                return kotlin.Unit.INSTANCE;
            default:
                MenuScreensKt.MenuScreen(0, route, nav, composer);
                return kotlin.Unit.INSTANCE;
        }
    }
}
