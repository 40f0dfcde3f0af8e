package remotecontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.screens2.showApplianceModeScreen

/**
 * The restart block of app/screens2/RemoteScreensKt.kt's showApplianceModeScreen: every [kind]
 * (the early return it was stored at, 0 to 4) re-invokes the screen with its arguments.
 */
class ModeScreenRestart(
    private val applianceId: String,
    private val errorCode: Int?,
    private val builder: Int?,
    private val viewModel: ActionViewModel,
    private val navController: NavController,
    private val changed: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        showApplianceModeScreen(applianceId, errorCode, builder, viewModel, navController, composer, updateChangedFlags(changed or 1))
    }
}
