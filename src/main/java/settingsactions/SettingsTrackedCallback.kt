package settingsactions

import actions.ScreenActions
import androidx.navigation.NavHostController

/** The settings screen's two links (kinds 9 and 10); the screen actions name no link targets yet, so both do nothing. */
class SettingsTrackedCallback(private val navController: NavHostController, private val actions: ScreenActions, private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
