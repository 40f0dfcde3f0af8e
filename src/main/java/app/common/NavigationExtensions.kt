package app.common

import androidx.navigation.NavController
import androidx.navigation.NavOptions

/** Navigation helpers in the compiled form their callers use. */
object NavigationExtensions {
    /** Goes to [route] with [options]; bit 2 of [mask] set means no options were given. */
    @JvmStatic
    fun navigate(navController: NavController, route: String, options: NavOptions?, mask: Int) {
        navController.navigate(route, if (mask and 2 != 0) null else options)
    }
}
