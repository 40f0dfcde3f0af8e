package app.coroutine.timed

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder
import app.profile.ProfileNavOptions

/**
 * The options that [RouteAction] passes with the general expanded route (kind 0, the one its
 * callers build): the same options as a move to a top-level screen ([ProfileNavOptions]).
 */
typealias RouteCallback = ProfileNavOptions

/** Goes to [route] with the options [onComplete] sets (the call form [RouteAction] uses). */
fun NavController.navigateTo(route: String, onComplete: (NavOptionsBuilder) -> Unit) {
    navigate(route, onComplete)
}
