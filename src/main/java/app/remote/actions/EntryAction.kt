package app.remote.actions

import androidx.navigation.NavController
import app.ui.core.SettingEntry

/** A tap on a settings entry's row: both the primary row (kind 0) and its secondary row (kind 1) open [route]. */
class EntryAction(
    private val navController: NavController,
    private val entry: SettingEntry,
    private val route: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        navController.navigate(route)
    }
}
