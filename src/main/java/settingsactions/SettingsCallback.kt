package settingsactions

import androidx.navigation.NavHostController

/** The settings screen's callbacks; kind 3 (and any other) goes back. */
class SettingsCallback(private val navController: NavHostController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
