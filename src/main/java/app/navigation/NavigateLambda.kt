package app.navigation

import androidx.navigation.NavController

/**
 * Navigation actions handed to the screens' back buttons, merged into one class by kind; kind 14
 * (the firmware updates screen's back arrow) goes back one screen.
 */
class NavigateLambda(private val navController: NavController, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        14 -> navController.popBackStack()
        else -> navController.popBackStack()
    }
}
