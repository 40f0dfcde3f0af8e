/*
 * Shows the light's intensity as a label and a percentage, with a slider from 0 to 100. Dragging
 * changes only local state. On release, the value is rounded and sent once to
 * viewModel.onIntensityChange. The slider is disabled while uiState.isSending is true.
 */
package app.navigation12

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.light.LightUiState
import app.light.LightViewModel
import kotlin.math.roundToInt

/**
 * The light screen's body: the light's intensity and the slider ([itemSize] wide) that sets it
 * (the new value is sent when the finger lifts).
 */
@Composable
fun LightScreenContent(labelResolver: LabelResolver, uiState: LightUiState, viewModel: LightViewModel, itemSize: Dp) {
    Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(labelResolver.getString("Light_Intensity_Label"))
        Text("${uiState.intensity} %")
        // Keyed on uiState.intensity, so a new intensity from the view model resets the slider's
        // local value.
        var picked by remember(uiState.intensity) { mutableFloatStateOf(uiState.intensity.toFloat()) }
        // A drag ending at 42.5 sends 43, since roundToInt rounds halves up.
        Slider(
            value = picked,
            onValueChange = { picked = it },
            onValueChangeFinished = { viewModel.onIntensityChange(picked.roundToInt()) },
            valueRange = 0f..100f,
            enabled = !uiState.isSending,
            modifier = Modifier.width(itemSize),
        )
    }
}
