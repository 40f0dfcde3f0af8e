package app.navigation13

import app.ui10.NavDestination

/**
 * The screen of the appliance [applianceId], handed [args] (a route argument, RouteArgs.encode):
 * the care advisor sends the user there to save its selection as a favourite.
 */
data class ApplianceDestination(val applianceId: String, val args: String) : NavDestination() {
    override fun route(): String = buildString {
        append(getRouteName()).append('/').append(applianceId)
        if (args.isNotEmpty()) append('/').append(args)
    }
}
