/*
 * Turns one argument into a navigation action chosen by routeId. Ids 1 and 6 pass a warranty
 * details route to AppNavigation.addRoute, and any unlisted id passes an extended warranty route
 * there instead. Id 2 navigates straight to a product details route, ids 3 and 4 hand a selection
 * back to the previous screen, and ids 0 and 5 configure a NavOptionsBuilder instead of
 * navigating.
 */
package app.navigation9

import app.country.Country
import app.screens2.AppNavigation
import app.ui11.FeedRouter
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

class NavigationCallbacks(
    val navController: NavHostController,
    val routeId: Int
) : Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        // The value's expected type depends on the id, and a mismatch fails the cast; for example,
        // id 2 with "42" navigates to productDetailsViewRoute/42.
        when (routeId) {
            6 -> {
                val applianceId = value as String
                val warrantyRoute = "warrantyDetailsViewRoute/$applianceId"
                AppNavigation.addRoute(navController, warrantyRoute)
                return Unit
            }
            5 -> {
                FeedRouter.configureNavOptions(value as NavOptionsBuilder, navController)
                return Unit
            }
            4 -> {
                val selectedCountry = value as Country
                // Stores the country code in the previous entry's saved state before popping so
                // that screen can read it on return. Without a previous entry nothing is stored,
                // but popBackStack still runs.
                val backStackEntry = navController.previousBackStackEntry
                val savedStateHandle = backStackEntry?.savedStateHandle
                savedStateHandle?.set("iapCheckoutAddressPhonePrefixSelected", selectedCountry.code)
                navController.popBackStack()
                return Unit
            }
            3 -> {
                // The cast allows null, so a null selection is stored under the key as null.
                val selectedCountry = value as String?
                val backStackEntry = navController.previousBackStackEntry
                val savedStateHandle = backStackEntry?.savedStateHandle
                savedStateHandle?.set("iapCheckoutAddressBillingCountrySelected", selectedCountry)
                navController.popBackStack()
                return Unit
            }
            2 -> {
                val productId = value as String
                navController.navigate("productDetailsViewRoute/$productId")
                return Unit
            }
            1 -> {
                val applianceId = value as String
                val warrantyRoute = "warrantyDetailsViewRoute/$applianceId"
                AppNavigation.addRoute(navController, warrantyRoute)
                return Unit
            }
            0 -> {
                val scope = value as NavOptionsBuilder
                // Pops up to the graph's start route only when one is set; launchSingleTop and
                // restoreState are set either way.
                val startDestination = navController.graph.startDestinationRoute
                if (startDestination != null) {
                    scope.popUpTo(startDestination, ApplianceFlag(7))
                }
                scope.launchSingleTop = true
                scope.restoreState = true
                return Unit
            }
            else -> {
                val applianceId = value as String
                val warrantyRoute = "extendedWarrantyViewRoute/$applianceId"
                AppNavigation.addRoute(navController, warrantyRoute)
                return Unit
            }
        }
    }
}
