package app.callbacks

import androidx.navigation.NavController

/**
 * The merged click action that app.actions.NavigationHandler (kind 4) gives a button's semantics:
 * kind 5, the one kind built, captures only the navigator, so its click goes back;
 * it reports whether a screen was popped, as a semantics click action reports being handled.
 */
class NavCallback(
    private val navController: NavController,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = navController.popBackStack()
}
