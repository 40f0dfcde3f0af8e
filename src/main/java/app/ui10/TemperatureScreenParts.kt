package app.ui10

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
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
     * writes the new index and value into the view model's picker state.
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
                    viewModel.pickerState = viewModel.pickerState.copy(selectedValueIndex = index, selectedValue = value)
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

/** The info block above the temperature wheel: the tooltip's texts, while the state asks for them. */
@Composable
fun TemperatureInfoContent(
    languageService: LabelResolver,
    state: OvenTemperaturePickerViewState,
    viewModel: OvenTemperatureViewModel,
) {
    if (state.isTooltipNeeded) {
        ApplianceHelpers.showInfoContent(state, languageService)
    }
}
