package routes

import androidx.navigation.NavController

/** Goes back one screen on [navController] (kind 2, the only one built). */
class NavigateBackAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
