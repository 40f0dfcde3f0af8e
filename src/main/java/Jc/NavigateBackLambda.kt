package Jc

import androidx.navigation.NavController
import app.actions2.ActionViewModel

/**
 * The back action of app/ui10/ScreenComponents.kt's detail screen (kind 7): leaves the screen by
 * popping [navController]'s back stack. [viewModel] is captured by the caller but not needed.
 */
class NavigateBackLambda(
    @Suppress("unused") private val viewModel: ActionViewModel,
    private val navController: NavController,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = navController.popBackStack()
}
