package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.settings.ui.SettingsScreenContent
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.connectivity2.LabelResolver
import app.temperature2.OvenTemperaturePickerViewState
import app.temperature2.OvenTemperatureViewModel
import app.ui11.WheelPicker

/** The parts of the oven temperature screen ([ApplianceHelpers.showTemperatureScreen]). */
object TemperatureComposables {

    /**
     * The temperature wheel: the formatted values of [state], the selected one chosen; a turn
     * writes the new index and value into the view model's picker state and enables its save button.
     */
    @Composable
    fun TemperatureContent(
        state: OvenTemperaturePickerViewState,
        languageService: LabelResolver,
        viewModel: OvenTemperatureViewModel,
    ) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            WheelPicker(
                value = state.selectedValue,
                onValueChange = { index, value ->
                    viewModel.pickerState = viewModel.pickerState.copy(selectedValueIndex = index, selectedValue = value, isButtonEnabled = true)
                },
                color = Color.Unspecified,
                expandedValueRange = state.availableValuesFormatted,
                LocalClickableModifier = state.availableValuesFormatted,
                showGradients = true,
                enabled = !state.progress,
            )
        }
    }
}

/**
 * The block above the temperature wheel (the panel's empty content): the save button that sends the
 * picked temperature (app.settings.ui.SettingsScreenContent kind 8, what the screen's call names here)
 * and, while the picker offers no temperatures, the info's texts while the state asks for them (a
 * full-size column, which would leave the wheel no room).
 */
@Composable
fun TemperatureInfoContent(
    languageService: LabelResolver,
    state: OvenTemperaturePickerViewState,
    viewModel: OvenTemperatureViewModel,
) {
    SettingsScreenContent(languageService, state, viewModel, 8).invoke(currentComposer, 0)
    if (state.isTooltipNeeded && state.availableValues.isEmpty()) {
        ApplianceHelpers.showInfoContent(state, languageService)
    }
}
