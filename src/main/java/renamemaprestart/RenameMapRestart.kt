package renamemaprestart

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import feedback.ui.SideSheetOffsetCalculator

/** Composes the rename map screen again with the arguments it was first called with ([kind] as numbered). */
class RenameMapRestart(
    val currentMapName: String,
    val viewModel: ActionViewModel,
    val navController: NavController,
    val changed: Int,
    val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        SideSheetOffsetCalculator.RenameMapScreen(
            updateChangedFlags(changed or 1), viewModel, navController, currentMapName, composer,
        )
    }
}
