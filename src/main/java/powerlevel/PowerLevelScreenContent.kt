package powerlevel

import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.connectivity2.LabelResolver
import app.power.PowerLevelPickerViewModel
import app.power.PowerLevelPickerViewState
import app.ui10.ScreenComposables

/** The power level screen's bottom bar: its save button, usable while the state allows saving. */
fun PowerLevelScreenContent(
    resolver: LabelResolver?,
    viewState: PowerLevelPickerViewState,
    controller: PowerLevelPickerViewModel,
): @Composable () -> Unit = {
    Button(enabled = viewState.isButtonEnabled, onClick = { controller.onSaveClicked() }) {
        Text((resolver ?: LabelResolver()).getString("Save_Button"))
    }
}

/** The power level screen's body: the picker section (ScreenComposables.WattsSection) over the controller's state. */
fun PowerLevelScreenContent(
    viewState: PowerLevelPickerViewState,
    controller: PowerLevelPickerViewModel,
): @Composable () -> Unit = {
    ScreenComposables.WattsSection(
        viewState,
        { controller.onTooltipDismiss() },
        { position -> controller.setSelectedPowerLevel(position as Int) },
        null,
        currentComposer,
        0,
    )
}
