package navigation

import androidx.navigation.NavOptionsBuilder

/**
 * The options of a navigation away from [route], by [kind]: kind 6 (the voice control screen)
 * keeps [route] below the new screen; kind 7 (the function-not-available screen of an appliance)
 * opens it once.
 */
class RouteNavOptions(
    private val route: String,
    private val kind: Int,
) : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        when (kind) {
            6 -> builder.popUpTo(route) { inclusive = false }
            else -> builder.launchSingleTop = true
        }
    }
}
