package app.pelrovo.label

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import app.galrora.TankSide
import app.pelrovo.ui2.NameChangeKind
import app.pelrovo.ui2.PelrovoTankSettingsState
import app.pelrovo.ui2.PelrovoViewModel
import app.ui10.TankLabelScreens
import kotlinx.coroutines.launch

/**
 * The body of the tank label screen: the label editor of [state] for [editLabelCase]. Typing
 * keeps the new label (saving needs a label that is not blank); saving hides the keyboard and
 * saves the label of the [tankType] tank through [viewModel].
 */
@Composable
fun EditTankLabelContent(
    state: PelrovoTankSettingsState,
    editLabelCase: NameChangeKind,
    viewModel: PelrovoViewModel,
    keyboardController: SoftwareKeyboardController?,
    tankType: TankSide,
) {
    val settings = state.tankSettingsUiModel
    TankLabelScreens.LabelEditor(
        isEnabled = state.editLabelState?.saveLabelButtonEnabled == true,
        editLabelState = state.editLabelState,
        changeLabel = settings?.changeLabelData,
        editLabelCase = editLabelCase,
        showDelete = settings?.linkedMode == true,
        onLabelValueChanged = { value ->
            viewModel.updateState {
                it.copy(editLabelState = it.editLabelState?.copy(tankLabel = value, saveLabelButtonEnabled = value.isNotBlank()))
            }
        },
        onLabelSaveClick = { label ->
            keyboardController?.hide()
            viewModel.viewModelScope.launch { viewModel.selectTank(label.tankLabel) }
        },
    )
}
