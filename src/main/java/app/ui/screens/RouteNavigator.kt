/*
 * Builds a navigation action in which routeKind picks a route template and argument is appended to
 * it. invoke then navigates the NavController to that route. The two-argument constructor fixes
 * routeKind to 1, the notification case.
 */
package app.ui.screens

import androidx.navigation.NavController
import hood.FilterGuideMode as ApplianceCommand
import app.brightness.FilterKind
import app.coldstorage.FilterMedium
import app.ui11.FeedRouter

class RouteNavigator(
    val navigator: NavController,
    val argument: String,
    val routeKind: Int,
) : Function0<Unit> {
    /**
     * For example, RouteNavigator(nav, "notification_cr_airfilter_finished") navigates to the
     * fridge filter guide for FilterMedium.Air.
     */
    constructor(
        navController: NavController,
        string: String,
    ) : this(navController, string, 1)

    override fun invoke(): Unit {
        when (this.routeKind) {
            0 -> this.navigator.navigate("rvcHistoryCleaningListingView/" + this.argument)
            1 -> {
                val argument = this.argument
                // Only these two notification keys navigate; any other argument makes invoke
                // return without navigating.
                if (argument == "notification_cr_waterfilter_finished") {
                    this.navigator.navigate("howToChangeFridgeFilterViewRoute/" + FilterMedium.Water)
                } else if (argument == "notification_cr_airfilter_finished") {
                    this.navigator.navigate("howToChangeFridgeFilterViewRoute/" + FilterMedium.Air)
                }
            }
            2 -> {
                this.navigator.navigate("hobFilterGuideViewRoute/" + this.argument + "/COMBO")
            }
            3 -> {
                this.navigator.navigate("sytanixMapNameViewRoute/" + this.argument)
            }
            4 -> {
                navigator.navigate("roomNameViewRoute/" + argument)
            }
            5 -> {
                navigator.navigate("roomFloorMaterialViewRoute/" + argument)
            }
            6 -> {
                // Here the argument goes into the id query parameter, after two fixed path
                // segments of 0.
                navigator.navigate("rvcFirstCleaningViewRoute/0/0?id=" + argument)
            }
            7 -> {
                // This kind alone hands navigation to FeedRouter instead of building a route
                // string.
                FeedRouter.navigateTo(navigator, argument, false, null, 6)
            }
            8 -> {
                navigator.navigate("hobFanSpeedViewRoute/" + argument)
            }
            9 -> {
                navigator.navigate("hobTimerViewRoute/" + argument)
            }
            10 -> {
                navigator.navigate("hobEditTimerViewRoute/" + argument)
            }
            11 -> {
                navigator.navigate("hoodFanSpeedViewRoute/" + argument)
            }
            12 -> {
                navigator.navigate("hoodFanTimerViewRoute/" + argument)
            }
            13 -> {
                navigator.navigate("hoodLightViewRoute/" + argument)
            }
            14 -> {
                // This path always sends the initial-setup flag as false.
                navigator.navigate("HoodEvsaTecRecirculationViewRoute/" + argument + "?isEvsaTecInitialSetup=false")
            }
            else -> {
                // Any routeKind not listed above, including negative values or values over 14,
                // lands here and opens the hood filter guide for the odor filter in
                // clean-and-regenerate mode.
                val obj4 = FilterKind.ODOR
                val obj5 = ApplianceCommand.CLEAN_AND_REGENERATE
                navigator.navigate("hoodFilterGuideViewRoute/" + this.argument + "/" + obj4 + "/" + obj5)
            }
        }
        return Unit
    }
}
