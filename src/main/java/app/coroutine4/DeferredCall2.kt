package app.coroutine4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.ui10.showDetailScreen

/**
 * The restart of app/ui10/ScreenComponents.kt's showDetailScreen (kinds 5 and 6) with the captured
 * arguments; [DeferredCall] holds the same calls for a MainViewModel.
 */
class DeferredCall2(
    private val itemKey: String,
    private val applianceId: String,
    private val actionViewModel: ActionViewModel,
    private val navController: NavController,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        // Both kinds (5: the appliance was not found, 6: the screen was drawn) rerun the same call.
        showDetailScreen(updateChangedFlags(changed or 1), actionViewModel, navController, itemKey, applianceId, composer)
    }
}
