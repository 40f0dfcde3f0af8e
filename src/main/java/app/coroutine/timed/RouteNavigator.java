package app.coroutine.timed;

import S2.NavController;
import S2.NavHostController;

import pA.Unit;

import DA.Function0;

import app.screens2.AppNavigation;

import app.ui11.FeedRouter;
import app.ui11.ZoneComposables;

/**
 * Each instance performs one fixed navigation step chosen by caseIndex; several indexes share a
 * destination so each caller keeps its own index.
 */
public final class RouteNavigator implements Function0 {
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
        // Cases 0, 4, 25, 27 and the default all pop a single entry with u().
        switch (i) {
            case 0:
                navController.u();
                return Unit.a;
            case 1:
                NavController.s(navController, "rvcEditZoneViewRoute", null, 6);
                return Unit.a;
            case 2:
                NavController.s(navController, "rvcZoneCategoryViewRoute", null, 6);
                return Unit.a;
            case 3:
                NavController.s(navController, "rvcZoneNameViewRoute", null, 6);
                return Unit.a;
            case 4:
                navController.u();
                return Unit.a;
            case 5:
                // Two pops in a row step back over two screens at once.
                navController.u();
                navController.u();
                return Unit.a;
            case 6:
                NavController.s(navController, "rvcZoneNameViewRoute", null, 6);
                return Unit.a;
            case 7:
                NavController.s(navController, "rvcZoneCategoryViewRoute", null, 6);
                return Unit.a;
            case 8:
                NavController.s(navController, "rvcZonePowerModeViewRoute", null, 6);
                return Unit.a;
            case 9:
                NavController.s(navController, "rvcZoneNameViewRoute", null, 6);
                return Unit.a;
            case 10:
                NavController.s(navController, "rvcZonePowerModeViewRoute", null, 6);
                return Unit.a;
            case 11:
                NavController.s(navController, "appliance_menu", null, 6);
                return Unit.a;
            case 12:
                NavController.s(navController, "appliance_menu", null, 6);
                return Unit.a;
            case 13:
                NavController.s(navController, "appliance_menu", null, 6);
                return Unit.a;
            case 14:
                NavController.s(navController, "appliance_menu", null, 6);
                return Unit.a;
            case 15:
                // These three cases use ZoneComposables instead of NavController.s, so their
                // navigation behaviour can differ from the other routes.
                ZoneComposables.NavigateToRoute(navController, "tasteMeatballRoute", null, 6);
                return Unit.a;
            case 16:
                ZoneComposables.NavigateToRoute(navController, "tasteMeatballRoute", null, 6);
                return Unit.a;
            case 17:
                ZoneComposables.NavigateToRoute(navController, "tasteMeatballRoute", null, 6);
                return Unit.a;
            case 18:
                NavController.s(navController, "appliance_location", null, 6);
                return Unit.a;
            case 19:
                NavController.s(navController, "appliance_location", null, 6);
                return Unit.a;
            case 20:
                AppNavigation.addRoute(navController, "accountEmailUpdates");
                return Unit.a;
            case 21:
                AppNavigation.addRoute(navController, "firmwareUpdates");
                return Unit.a;
            case 22:
                AppNavigation.addRoute(navController, "accountEditName");
                return Unit.a;
            case 23:
                AppNavigation.addRoute(navController, "accountSavedNetwork");
                return Unit.a;
            case 24:
                AppNavigation.addRoute(navController, "linkedAccountsView");
                return Unit.a;
            case 25:
                navController.u();
                return Unit.a;
            case 26:
                // Flag the cart entry so it knows it was returned to from checkout
                navController.h("shoppingCartViewRoute").b().e(Boolean.TRUE, "onBackToCheckout");
                // The flag must be set on the entry before popping back to it, so it is already
                // present when the cart screen becomes current; false keeps the cart entry itself
                // on the stack.
                FeedRouter.navigateBackTo(navController, "shoppingCartViewRoute", false, null, 4);
                return Unit.a;
            case 27:
                navController.u();
                return Unit.a;
            case 28:
                AppNavigation.addRoute(navController, "shoppingCartViewRoute");
                return Unit.a;
            default:
                navController.u();
                return Unit.a;
        }
    }
}
