package content

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.actions2.ActionViewModel
import app.setup.ApplianceState
import app.ui11.RecipesScreen

/** Composes the steam recipes setup screen again with the arguments it was given ([kind] 0). */
class ScreenRestartLambda(
    val screenState: ApplianceState,
    val viewModel: ActionViewModel,
    val changed: Int,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) {
        RecipesScreen(screenState, viewModel, composer, updateChangedFlags(changed or 1))
    }
}
