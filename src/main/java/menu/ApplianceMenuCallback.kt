package menu

import androidx.navigation.NavController
import handlers.ActionHandler

/**
 * What the appliance menu does with a result that another screen left for it on its back stack
 * entry, the kind picking which. Kind 1 (app.callbacks.WelveMexBackStackEffect):
 * the result is the confirmation text that the language screen leaves under
 * "welveMexBackStackParam" (app.remote.ui.ActionLambda2); it is handed to [onNavigate], the callback
 * that the menu's caller gives for it. No result (null) hands on nothing.
 */
class ApplianceMenuCallback(
    val viewModel: ActionHandler,
    val navController: NavController,
    val onNavigate: (Any?) -> Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            1 -> if (result != null) onNavigate(result)
            else -> Unit
        }
    }
}
