/*
 * Handles navigation for appliance and favorites destinations. canHandle claims any
 * ApplianceNavigationScreen; handleDestination goes back, opens the expanded appliance route or
 * delegates to the shortcut destination; navigateToRoute pushes string routes built from appliance
 * and favorite ids. Shortcut requests go to the injected NavigationDestinationHandler in both
 * methods, and any destination not matched by a branch is ignored.
 */
package app.navigation11

import app.navigation2.NavigationHandler
import app.navigation10.NavigationDestinationHandler
import app.navigation5.ApplianceShortcutDestination
import app.navigation16.ApplianceExtendedScreenDestination
import app.navigation16.ApplianceNavigationScreen
import app.navigation16.FavoriteCreateScreenDestination
import app.navigation16.FavoriteEventScreenDestination
import app.navigation16.FavoriteOverviewScreenDestination
import app.navigation16.FavoriteUpdateScreenDestination
import app.navigation16.ToApplianceShortcutNavigationScreen
import app.ui10.NavDestination
import app.ui11.ZoneComposables
import android.net.Uri
import androidx.navigation.NavController

class FavoritesDestinationNavigator(
    private val router: NavigationDestinationHandler
) : NavigationHandler {
    /**
     * Only the type is checked, so an accepted destination without a branch below still does
     * nothing.
     */
    override fun canHandle(destination: NavDestination): Boolean {
        return destination is ApplianceNavigationScreen;
    }

    override fun handleDestination(
        destination: NavDestination,
        navController: NavController,
        isSingleTop: Boolean

    ) {
        when (destination) {
            is FavoriteOverviewScreenDestination -> {
                // Here the overview is reached by popping the back stack instead of pushing its
                // route as navigateToRoute does.
                navController.navigateUp();
            }
            is ApplianceExtendedScreenDestination -> {
                val route = ZoneComposables.buildExpandedRoute(
                    destination.appliance,
                    null
                );


                // Nothing is navigated when buildExpandedRoute returns null.
                route?.let {
                    navController.q(it) { saveState = true }
                }
            }
            is ToApplianceShortcutNavigationScreen -> {
                router.navigateWithArgs(
                    destination = ApplianceShortcutDestination,
                    navController = navController
                )
            }

            else -> Unit
        }
    }

    override fun navigateToRoute(
        destination: NavDestination,
        navController: NavController
    ) {
        when (destination) {
            is FavoriteOverviewScreenDestination -> {
                // For an applianceId of 7 the route is ToFavoriteOverviewScreen/7.
                val routeName =
                    "ToFavoriteOverviewScreen/${destination.applianceId}";
                navController.navigate(routeName)
            }
            is FavoriteEventScreenDestination -> {
                val routeName =
                    "ToFavoriteEventScreen/${destination.applianceId}";
                navController.navigate(routeName)
            }
            is FavoriteUpdateScreenDestination -> {
                // Both ids become path segments, e.g. appliance 7 and favorite 3 give
                // ToFavoriteUpdateScreen/7/3.
                val routeName =
                "ToFavoriteUpdateScreen/${destination.applianceId}/${destination.favoriteId}";
                navController.navigate(
                    routeName)
            }
            is FavoriteCreateScreenDestination -> {
                // The program name is encoded before it goes in as a query parameter, so
                // characters like & or ? in it stay part of the name.
                val routeName =
                    "ToFavoriteCreateScreen/${destination.applianceId}?eventName=${Uri.encode(destination.currentProgramName)}";
                // E.g. applianceId 7 and program name Eco 40 give
                // ToFavoriteCreateScreen/7?eventName=Eco%2040.
                navController.navigate(
                    routeName)
            }
            is ToApplianceShortcutNavigationScreen -> {
                // Same delegation as in handleDestination, so both entry points reach the shortcut
                // screen the same way.
                router.navigateWithArgs(
                    destination = ApplianceShortcutDestination,
                    navController = navController
                )
            }

            else -> Unit
        }
    }


}
