/*
 * Runs one of several fixed navigation-and-analytics steps, chosen by an index fixed at
 * construction, so a single Function0 class can serve many no-argument callbacks. Each step sends
 * an event through the held TrackingDispatcher and moves the held NavHostController to a route. No
 * state changes between calls, so every invoke repeats the same effect.
 */
package app.coroutine.timed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.analytics4.DefaultScreen;
import app.analytics4.ExpandedViewAnalytics;
import app.analytics5.AnalyticsScreens;
import app.connectivity2.TrackingDispatcher;
import app.screens2.AppNavigation;
import app.ui10.RequestBuilderKt;

public final class ApplianceRouteAction implements Function0 {
    /**
     * Selects the branch in invoke. Values 0 through 8 have their own steps, and every other
     * value, negative ones included, falls to the sign-in branch.
     */
    public final int caseIndex;
    public final TrackingDispatcher dispatcher;
    public final NavHostController navController;

    public ApplianceRouteAction(TrackingDispatcher dispatcher, NavHostController navController, int i) {
        this.caseIndex = i;
        this.dispatcher = dispatcher;
        this.navController = navController;
    }

    /**
     * Takes the same three values as the other constructor with the first two parameters swapped.
     * Both leave identical state, so callers may use whichever argument order they hold.
     */
    public ApplianceRouteAction(NavHostController navController, TrackingDispatcher dispatcher, int i) {
        this.caseIndex = i;
        this.navController = navController;
        this.dispatcher = dispatcher;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        TrackingDispatcher dispatcher = this.dispatcher;
        NavHostController navController = this.navController;
        switch (i) {
            // Indexes 0 and 1 do the same thing: they navigate to the appliance menu first and
            // then send the meatball-menu event. Indexes 2 through 8 send their event before
            // moving.
            case 0:
                navController.navigate("appliance_menu", null, null);
                dispatcher.sendEvent(new ExpandedViewAnalytics().buildMeatballMenuEvent());
                return Unit.INSTANCE;
            case 1:
                navController.navigate("appliance_menu", null, null);
                dispatcher.sendEvent(new ExpandedViewAnalytics().buildMeatballMenuEvent());
                return Unit.INSTANCE;
            case 2:
                dispatcher.sendEvent(DefaultScreen.screens.household);
                AppNavigation.addRoute(navController, "household");
                return Unit.INSTANCE;
            case 3:
                dispatcher.sendEvent(DefaultScreen.screens.account);
                AppNavigation.addRoute(navController, "account");
                return Unit.INSTANCE;
            case 4:
                dispatcher.sendEvent(DefaultScreen.screens.warranties);
                AppNavigation.addRoute(navController, "warrantiesRoute");
                return Unit.INSTANCE;
            case 5:
                dispatcher.sendEvent(DefaultScreen.screens.measurementUnits);
                AppNavigation.addRoute(navController, "measurementUnits");
                return Unit.INSTANCE;
            case 6:
                dispatcher.sendEvent(DefaultScreen.screens.openSourceLicenses);
                AppNavigation.addRoute(navController, "openSourceLicensesMain");
                return Unit.INSTANCE;
            case 7:
                dispatcher.sendEvent(DefaultScreen.screens.privacyAndTerms);
                AppNavigation.addRoute(navController, "privacyAndTerms");
                return Unit.INSTANCE;
            case 8:
                dispatcher.sendEvent(DefaultScreen.screens.voiceControl);
                // Voice control is the one screen-event branch that calls navigate with a fixed
                // path instead of addRoute.
                navController.navigate("voiceControlViewRoute/1/1", null, null);
                return Unit.INSTANCE;
            default:
                // The screen name's value is cast to String, so a value of any other type throws
                // ClassCastException before navigation happens.
                RequestBuilderKt.logEvent(dispatcher, (String) AnalyticsScreens.signIn.screenName.value, "EMAIL", null, null, null, 124);
                navController.navigate("sign_in_password", null, null);
                return Unit.INSTANCE;
        }
    }
}
