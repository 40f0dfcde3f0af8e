package shortcut2

import app.care.debugmenu.AppState
import app.editor.EditorMode
import app.favorite.Favorite
import app.flow12.Success
import app.navigation5.ShortcutSavedEvent
import app.navigation5.ToApplianceExtendedScreen
import app.shortcut.SetAppProgramData
import app.state.NavigateAndFinish
import kotlinx.coroutines.CoroutineScope

/**
 * Saves [favorite] as the app program of the selected appliance (SetAppProgramUseCase), then stops
 * the button's progress; when it worked, a new shortcut returns to the appliance's extended screen
 * and an edited one finishes with the saved event ([continuation] is unused). The screen's
 * `saveAppProgram` (SaveAppProgramContinuation.kt) does the same for another view model shape.
 */
class SaveAppProgramContinuation(
    private val viewModel: SetAppProgramViewModel,
    private val favorite: Favorite,
    private val mode: EditorMode,
    @Suppress("unused") private val continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.setAppProgramUseCase.setAppProgram(SetAppProgramData(favorite))
        viewModel.updateState(AppProgramStateUpdate(0) as (Any?) -> Any?)
        if (result !is Success) return
        when (mode) {
            EditorMode.Create -> {
                val appliance = (viewModel.resourceProvider.currentState as? AppState)
                    ?.coreState?.applianceListState?.selectedAppliance()
                viewModel.handleNavigation(NavigateAndFinish(ToApplianceExtendedScreen(appliance)), viewModel.navigator)
            }
            EditorMode.Edit -> viewModel.handleNavigation(NavigateAndFinish(ShortcutSavedEvent), viewModel.navigator)
            else -> {}
        }
    }
}
