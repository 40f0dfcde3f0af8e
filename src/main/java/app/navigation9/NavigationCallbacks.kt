package app.navigation9

import DA.k_2
import S2.J_2
import S2.N_2
import S2.w_2
import app.country.Country
import app.screens2.AppNavigation
import app.ui11.FeedRouter

/**
 * Each instance serves one callback chosen by routeId; any routeId outside 0 to 6 pushes the
 * extended warranty route for the given id.
 */
class NavigationCallbacks(
    val navController: J_2,
    val routeId: Int
) : k_2 {

    /**
     * The cast on value must match the routeId branch, or it throws ClassCastException; every
     * branch returns Unit.
     */
    override fun invoke(value: Any?): Any? {
        when (routeId) {
            6 -> {
                val applianceId = value as String
                val warrantyRoute = "warrantyDetailsViewRoute/$applianceId"
                AppNavigation.addRoute(navController, warrantyRoute)
                return Unit
            }
            5 -> {
                FeedRouter.configureNavOptions(value as N_2, navController)
                return Unit
            }
            4 -> {
                val selectedCountry = value as Country
                val backStackEntry = navController.n()
                val savedStateHandle = backStackEntry?.b()
                // The result is written to the previous entry's saved state before popping, so the
                // screen underneath can read the selected phone prefix once it resumes.
                savedStateHandle?.e(selectedCountry.code, "iapCheckoutAddressPhonePrefixSelected")
                // Popping happens after the write; with no previous entry the write is skipped but
                // the pop still runs.
                navController.u()
                return Unit
            }
            3 -> {
                // The country may be null here, and null is stored as the billing selection.
                val selectedCountry = value as String?
                val backStackEntry = navController.n()
                val savedStateHandle = backStackEntry?.b()
                savedStateHandle?.e(selectedCountry, "iapCheckoutAddressBillingCountrySelected")
                navController.u()
                return Unit
            }
            2 -> {
                val productId = value as String
                w_2.s(navController, "productDetailsViewRoute/$productId", null, 6)
                return Unit
            }
            1 -> {
                val applianceId = value as String
                val warrantyRoute = "warrantyDetailsViewRoute/$applianceId"
                AppNavigation.addRoute(navController, warrantyRoute)
                return Unit
            }
            // With no start destination the call to a is skipped, but b and c are still set to
            // true.
            0 -> {
                val scope = value as N_2
                val startDestination = navController.l().q0
                if (startDestination != null) {
                    scope.a(startDestination, ApplianceFlag(7))
                }
                scope.b = true
                scope.c = true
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
