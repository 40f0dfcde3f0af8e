package app.actions

import androidx.navigation.NavController
import app.feed.ui.AppConfig

/**
 * Opens the [config]'s page with [navController]; with [replace] the list it was opened from is
 * left (popped) first. [kind] is the merged build's case number of this action (1: open a config).
 */
class OpenConfigAction(
    private val navController: NavController,
    private val config: AppConfig,
    private val replace: Boolean,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        if (replace) navController.popBackStack()
        navController.navigate(config.route)
    }
}
