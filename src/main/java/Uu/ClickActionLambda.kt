package Uu

import androidx.navigation.NavController

/**
 * The Save button of the robot map detail screen (app/ui10/ScreenComponents.kt, kind 19): the
 * map is kept as the robot learned it, so saving leaves the screen. [item] and [appliance] are
 * captured by the caller; no file says what else saving does (README: placeholder).
 */
class ClickActionLambda(
    private val navController: NavController,
    @Suppress("unused") private val item: Any?,
    @Suppress("unused") private val appliance: Any?,
    @Suppress("unused") private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? = navController.popBackStack()
}
