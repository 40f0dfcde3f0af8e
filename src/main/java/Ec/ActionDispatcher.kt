package Ec

import androidx.navigation.NavController
import app.actions2.ActionViewModel

/**
 * The Keep Learning button of the robot map detail screen (app/ui10/ScreenComponents.kt, kind
 * 19): the robot goes on learning its map, so the screen is left without saving. No file names
 * a command for it (README: placeholder); [viewModel], [appliance] and [item] are captured by the
 * caller.
 */
class ActionDispatcher(
    @Suppress("unused") private val viewModel: ActionViewModel,
    @Suppress("unused") private val appliance: Any?,
    @Suppress("unused") private val item: Any?,
    private val navController: NavController,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = navController.popBackStack()
}
