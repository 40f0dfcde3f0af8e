package historyrestart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.ui10.ScreenComposables

/**
 * The restart block of the cleaning history screen (app/ui10/ScreenComposables.HistoryScreen);
 * [kind] is its lambda number (23 while no cleaner is found, 24 once drawn).
 */
class HistoryRestart(
    private val applianceSource: ActionViewModel,
    private val navController: NavController,
    private val applianceId: String,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        ScreenComposables.HistoryScreen(updateChangedFlags(changed or 1), applianceSource, navController, applianceId, composer)
    }
}
