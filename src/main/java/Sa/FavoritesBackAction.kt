package Sa

import androidx.navigation.NavController

/** The back action of a favourites screen (kind 7): leaves the screen. */
class FavoritesBackAction(val navController: NavController, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = navController.popBackStack()
}
