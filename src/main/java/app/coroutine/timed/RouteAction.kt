/*
 * Turns an integer code into one navigation step: codes 0, 1 and 2 each build a route from
 * lastPathSegment, and any other code either opens the profile route (when the segment is "1") or
 * pops the back stack.
 */
package app.coroutine.timed

import androidx.navigation.NavHostController
import app.profile.ProfileNavOptions
import app.ui11.navigateTo

class RouteAction(
    val navController: NavHostController,
    val lastPathSegment: String,
    val arg: Int
) : Function0<Unit> {

    /**
     * Swaps the parameter order and fixes arg at 3, which no case matches, so invoking an instance
     * built this way always takes the else branch.
     */
    constructor(lastPathSegment: String, navController: NavHostController) : this(navController, lastPathSegment, 3)

    override operator fun invoke() {
        when (arg) {
            0 -> {
                val route = "rvcMapsListViewRoute/$lastPathSegment"
                navController.navigate(route)
            }
            1 -> {
                val route = "appliance_card_expanded/rvcGeneralExpandedViewRoute/$lastPathSegment"
                // Only this case hands navigateTo an onComplete callback.
                navController.navigateTo(route, onComplete = RouteCallback(navController, 0))
            }
            2 -> {
                val route =
                    "appliance_card_expanded/rvcI9ExpandedViewRoute/$lastPathSegment"
                navController.navigateTo(route)
            }
            else -> {
                if (lastPathSegment == "1") {
                    navController.navigate("profile", ProfileNavOptions(navController, 5))
                } else {
                    navController.popBackStack()
                }
            }
        }
    }
}
