/*
 * Performs one navigation step on a held NavHostController, chosen from thirty indexed branches
 * fixed at construction, so one Function0 class serves many callbacks. A branch either pops the
 * back stack, navigates to a fixed route through the controller, or hands the route to
 * AppNavigation.addRoute, ZoneComposables.NavigateToRoute or FeedRouter.navigateBackTo. No state
 * changes between calls.
 */
package app.coroutine.timed;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;



import app.screens2.AppNavigation;

import app.ui11.FeedRouter;
import app.ui11.ZoneComposables;

public final class RouteNavigator implements Function0 {
    /**
     * Values 0 through 28 have their own branches. Any other value, negative ones included, takes
     * the default branch and pops the back stack once.
     */
    public final int caseIndex;
    public final NavHostController navController;

    public RouteNavigator(NavHostController navHostController, int i) {
        this.caseIndex = i;
        this.navController = navHostController;
    }

    @Override
    public final Object invoke() {
        int i = this.caseIndex;
        NavHostController navController = this.navController;
        switch (i) {
            // Indexes 0, 4, 25 and 27 and the default each pop one entry. The boolean result of
            // popBackStack is ignored.
            case 0:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 1:
                // Indexes 1 to 3 and 6 to 10 open zone-editing screens. Several route strings
                // repeat under different indexes: name at 3, 6 and 9, category at 2 and 7, and
                // power mode at 8 and 10. Changing one of these routes means changing each copy.
                navController.navigate("rvcEditZoneViewRoute", null, null);
                return Unit.INSTANCE;
            case 2:
                navController.navigate("rvcZoneCategoryViewRoute", null, null);
                return Unit.INSTANCE;
            case 3:
                navController.navigate("rvcZoneNameViewRoute", null, null);
                return Unit.INSTANCE;
            case 4:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 5:
                // Two pops in a row remove two back-stack entries, returning past the screen
                // before the current one.
                navController.popBackStack();
                navController.popBackStack();
                return Unit.INSTANCE;
            case 6:
                navController.navigate("rvcZoneNameViewRoute", null, null);
                return Unit.INSTANCE;
            case 7:
                navController.navigate("rvcZoneCategoryViewRoute", null, null);
                return Unit.INSTANCE;
            case 8:
                navController.navigate("rvcZonePowerModeViewRoute", null, null);
                return Unit.INSTANCE;
            case 9:
                navController.navigate("rvcZoneNameViewRoute", null, null);
                return Unit.INSTANCE;
            case 10:
                navController.navigate("rvcZonePowerModeViewRoute", null, null);
                return Unit.INSTANCE;
            case 11:
                // Indexes 11 to 14 all open the appliance menu, 15 to 17 open the taste meatball
                // route through ZoneComposables, and 18 and 19 open the appliance location.
                navController.navigate("appliance_menu", null, null);
                return Unit.INSTANCE;
            case 12:
                navController.navigate("appliance_menu", null, null);
                return Unit.INSTANCE;
            case 13:
                navController.navigate("appliance_menu", null, null);
                return Unit.INSTANCE;
            case 14:
                navController.navigate("appliance_menu", null, null);
                return Unit.INSTANCE;
            case 15:
                ZoneComposables.NavigateToRoute(navController, "tasteMeatballRoute", null, 6);
                return Unit.INSTANCE;
            case 16:
                ZoneComposables.NavigateToRoute(navController, "tasteMeatballRoute", null, 6);
                return Unit.INSTANCE;
            case 17:
                ZoneComposables.NavigateToRoute(navController, "tasteMeatballRoute", null, 6);
                return Unit.INSTANCE;
            case 18:
                navController.navigate("appliance_location", null, null);
                return Unit.INSTANCE;
            case 19:
                navController.navigate("appliance_location", null, null);
                return Unit.INSTANCE;
            case 20:
                // Indexes 20 to 24 and 28 go through AppNavigation.addRoute rather than calling
                // navigate directly.
                AppNavigation.addRoute(navController, "accountEmailUpdates");
                return Unit.INSTANCE;
            case 21:
                AppNavigation.addRoute(navController, "firmwareUpdates");
                return Unit.INSTANCE;
            case 22:
                AppNavigation.addRoute(navController, "accountEditName");
                return Unit.INSTANCE;
            case 23:
                AppNavigation.addRoute(navController, "accountSavedNetwork");
                return Unit.INSTANCE;
            case 24:
                AppNavigation.addRoute(navController, "linkedAccountsView");
                return Unit.INSTANCE;
            case 25:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 26:
                // Flag the cart entry so it knows it was returned to from checkout
                navController.getBackStackEntry("shoppingCartViewRoute").getSavedStateHandle().set("onBackToCheckout", Boolean.TRUE);
                // getBackStackEntry throws IllegalArgumentException when no shoppingCartViewRoute
                // entry is on the back stack, so this index only works while the cart screen sits
                // below the current one. The flag is written before navigateBackTo runs.
                FeedRouter.navigateBackTo(navController, "shoppingCartViewRoute", false, null, 4);
                return Unit.INSTANCE;
            case 27:
                navController.popBackStack();
                return Unit.INSTANCE;
            case 28:
                AppNavigation.addRoute(navController, "shoppingCartViewRoute");
                return Unit.INSTANCE;
            default:
                navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
