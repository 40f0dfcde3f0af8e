/*
 * Maps two route arguments onto a destination chosen by kind: kinds 0 to 2 go through FeedRouter,
 * kind 3 through AppNavigation.addRoute, and the rest straight to the NavHostController.
 */
package app.coroutine.timed

import androidx.navigation.NavHostController
import app.screens2.AppNavigation
import app.ui11.FeedRouter

class RouteNavigationLambda(val navController: NavHostController, val kind: Int) : Function2<String, Any?, Unit> {
    override fun invoke(p1: String, p2: Any?) {
        when (kind) {
            0, 1, 2 -> FeedRouter.navigate(navController, "zalbeLioDetailedViewRoute/$p1/$p2")
            3 -> AppNavigation.addRoute(navController, "billingAddressViewRoute/$p1/$p2")
            4 -> navController.navigate("orderConfirmationViewRoute/$p1/$p2")
            // Kind 5 puts the second value after '?' as a query rather than a path segment; as
            // with every branch, a null second value is written as the text null.
            5 -> navController.navigate("articleDetailsViewRoute/$p1?$p2")
            else -> navController.navigate("foodLibraryItemRoute/$p1/$p2")
        }
    }
}
