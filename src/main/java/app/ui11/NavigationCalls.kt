package app.ui11

import androidx.navigation.NavController

/** The navigation helpers in the form that code written from compiled calls uses. */
object NavigationHelpers {
    /** Goes to [route]; [defaults] is the compiled call's mask (bit 1: [singleTop] takes its default). */
    @JvmStatic
    fun navigateTo(navController: NavController, route: String, singleTop: Boolean, defaults: Int) {
        FeedRouter.navigateTo(navController, route, singleTop, null, defaults)
    }
}
