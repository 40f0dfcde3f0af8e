package Sa

import androidx.navigation.NavController

/** The back action of a favourites screen (kind 7): leaves the screen. */
class d_2(val navController: NavController, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = navController.popBackStack()
}
