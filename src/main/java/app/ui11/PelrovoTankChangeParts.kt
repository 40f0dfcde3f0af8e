package app.ui11

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import actions.ClickAction
import app.connectivity2.LabelResolver
import app.galrora.TankSide
import app.pelrovo.ui.PelrovoTankSettingsUiModel
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel
import kotlinx.coroutines.launch

// The right tank change screen of the auto-dosing settings (SettingsMapper.PelrovoRightTankChangeScreen).

/** The kind of panel a settings screen stands in: the full-screen panel. */
object FullPanelStyle

/** These settings when they are the right tank's; null when they are the left tank's. */
val PelrovoTankSettingsUiModel.rightTank: PelrovoTankSettingsUiModel?
    get() = takeIf { it.tankType == TankSide.RIGHT }

/**
 * Back on the tank change screen: with a changed dose still unsaved, [showDiscardDialog] asks first;
 * otherwise the screen is left.
 */
fun PelrovoViewModel.onBackPressed(state: PelrovoTankSettingsState, showDiscardDialog: MutableState<Boolean>) {
    if (state.changeTankDoseState.selectedDose != state.tankSettingsUiModel) {
        showDiscardDialog.value = true
    } else {
        navigateBackToCaldatia()
    }
}

/** Leaves the tank change screen without saving. */
fun PelrovoViewModel.discardChanges() = onExitConfirmed()

/** The tank change screen's content: the [tank]'s change-label texts (its header and description). */
@Composable
fun PelrovoTankChangeContent(labelResolver: LabelResolver, tank: PelrovoTankSettingsUiModel, viewModel: PelrovoViewModel) {
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(tank.changeLabelData.header)
        Text(tank.changeLabelData.description)
    }
}

/** The tank change screen's footer: the save button, which saves the tank under its label. */
@Composable
fun PelrovoTankChangeFooter(labelResolver: LabelResolver, viewModel: PelrovoViewModel) {
    val scope = rememberCoroutineScope()
    Button(
        onClick = {
            val state = viewModel.uiState.value
            val label = state.tankType?.let { state.pelrovoConfiguration?.tanksByType?.get(it) }.orEmpty()
            scope.launch { viewModel.selectTank(label) }
        },
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    ) {
        Text(labelResolver.getString("Save_Button"))
    }
}

/** The dialog that asks before unsaved changes are dropped: [onConfirm] drops them, [onDismiss] stays. */
@Composable
fun ProgramHelpers.DiscardChangesDialog(onConfirm: () -> Unit, onDismiss: () -> Unit) {
    showExitNoSaveDialog(ClickAction { onConfirm() }, ClickAction { onDismiss() })
}
