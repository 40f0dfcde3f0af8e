package navactions

import androidx.navigation.NavController

/** What happens on [navController] once a sheet is gone ([kind] 14: back to the previous screen). */
class NavControllerAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 14) navController.popBackStack()
    }
}
